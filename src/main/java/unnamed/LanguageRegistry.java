/*
 * Holds a fixed table of fifteen languages, each with a code, a native name, a greeting and a
 * welcome phrase, and maps a requested code onto that table. The list is built once in the static
 * initializer and afterwards is only read by the lookup.
 */
package unnamed;

import java.util.Iterator;
import kotlin.collections.ArraysKt;
import java.util.List;

public abstract class LanguageRegistry {

    public static final List languages;

    static {
        WelcomeLanguage[] options = new WelcomeLanguage[]{new WelcomeLanguage("en", "English", "Hello", "Welcome"), new WelcomeLanguage("es", "Español", "Hola", "Bienvenido"), new WelcomeLanguage("fr", "Français", "Bonjour", "Bienvenue"), new WelcomeLanguage("de", "Deutsch", "Hallo", "Willkommen"), new WelcomeLanguage("it", "Italiano", "Ciao", "Benvenuto"), new WelcomeLanguage("pt", "Português", "Olá", "Bem-vindo"), new WelcomeLanguage("nl", "Nederlands", "Hallo", "Welkom"), new WelcomeLanguage("pl", "Polski", "Cześć", "Witamy"), new WelcomeLanguage("tr", "Türkçe", "Merhaba", "Hoş geldiniz"), new WelcomeLanguage("ru", "Русский", "Привет", "Добро пожаловать"), new WelcomeLanguage("ar", "العربية", "مرحبًا", "أهلًا وسهلًا"), new WelcomeLanguage("hi", "हिन्दी", "नमस्ते", "स्वागत है"), new WelcomeLanguage("zh", "中文", "你好", "欢迎"), new WelcomeLanguage("ja", "日本語", "こんにちは", "ようこそ"), new WelcomeLanguage("ko", "한국어", "안녕하세요", "환영합니다")};
        // Wraps the array as a fixed-size list backed by it. The lookup scans in array order.
        languages = ArraysKt.asList(options);
    }

    /**
     * Linear scan comparing each entry's code with the argument by exact, case-sensitive equals. A
     * code not in the table, such as "EN", an empty string or null, falls back to "en", so the
     * result is always one of the table's codes.
     */
    public static final String findLanguageCode(String append) {
        Iterator iterator2 = languages.iterator();
        Object element;
        while (true) {
            if (iterator2.hasNext()) {
                element = iterator2.next();
                if (!((WelcomeLanguage) element).code.equals(append)) {
                    continue;
                }
                break;
            } else {
                element = null;
                break;
            }
        }
        WelcomeLanguage lang = (WelcomeLanguage) element;
        if (lang == null) {
            return "en";
        }
        return lang.code;
    }
}
