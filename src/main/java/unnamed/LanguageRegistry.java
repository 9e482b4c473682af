package unnamed;

import java.util.Iterator;
import kotlin.collections.ArraysKt;
import java.util.List;

/**
 * Fixed list of supported languages, each with its code and three display strings, built once when
 * the class loads.
 */
public abstract class LanguageRegistry {

    public static final List languages;

    static {
        LanguageOption[] options = new LanguageOption[]{new LanguageOption("en", "English", "Hello", "Welcome"), new LanguageOption("es", "Español", "Hola", "Bienvenido"), new LanguageOption("fr", "Français", "Bonjour", "Bienvenue"), new LanguageOption("de", "Deutsch", "Hallo", "Willkommen"), new LanguageOption("it", "Italiano", "Ciao", "Benvenuto"), new LanguageOption("pt", "Português", "Olá", "Bem-vindo"), new LanguageOption("nl", "Nederlands", "Hallo", "Welkom"), new LanguageOption("pl", "Polski", "Cześć", "Witamy"), new LanguageOption("tr", "Türkçe", "Merhaba", "Hoş geldiniz"), new LanguageOption("ru", "Русский", "Привет", "Добро пожаловать"), new LanguageOption("ar", "العربية", "مرحبًا", "أهلًا وسهلًا"), new LanguageOption("hi", "हिन्दी", "नमस्ते", "स्वागत है"), new LanguageOption("zh", "中文", "你好", "欢迎"), new LanguageOption("ja", "日本語", "こんにちは", "ようこそ"), new LanguageOption("ko", "한국어", "안녕하세요", "환영합니다")};
        // Lookups walk this list in the order given above.
        languages = ArraysKt.asList(options);
    }

    /**
     * Returns the argument when some option's code equals it exactly, case included. Any other
     * input, null too, falls back to "en".
     */
    public static final String findLanguageCode(String append) {
        Iterator iterator2 = languages.iterator();
        Object element;
        while (true) {
            if (iterator2.hasNext()) {
                element = iterator2.next();
                if (!((LanguageOption) element).code.equals(append)) {
                    continue;
                }
                break;
            } else {
                element = null;
                break;
            }
        }
        LanguageOption lang = (LanguageOption) element;
        if (lang == null) {
            return "en";
        }
        return lang.code;
    }
}
