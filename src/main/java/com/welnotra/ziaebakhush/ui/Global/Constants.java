/*
 * Holds a language code, "ur" unless a constructor or the setter replaces it, plus a shared static
 * SIZE.
 */
package com.welnotra.ziaebakhush.ui.Global;

public class Constants {
    private String Language = "ur";

    public Constants(String Language){
        this.Language = Language;
    }

    public Constants(){

    }

    public String getLanguage() {
        return Language;
    }

    public void setLanguage(String language) {
        Language = language;
    }

    public static int SIZE;

}
