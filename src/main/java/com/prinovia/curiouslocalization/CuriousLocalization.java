package com.prinovia.curiouslocalization;

import java.util.Locale;

// Provides methods that help speed up accessing localization status
public class CuriousLocalization {

    // Get the system's language in ISO 639-1 format, two letters
    public String GetSystemLanguageShort() {
        // Only the language part is returned, so "en_US" gives "en".
        return Locale.getDefault().getLanguage().replace("_","-");
    }

    // Get the system's default language as a two letter ISO 639 code followed by the country code in ISO-3166 format
    public String GetSystemLanguage() {
        // Locale.toString joins language and country with an underscore, so "en_US" is returned as
        // "en-US".
        return Locale.getDefault().toString().replace("_","-");
    }

}
