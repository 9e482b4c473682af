/*
 * Lists three base-URL choices, one of which has no URL.
 */
package unnamed;

public enum BaseUrl {
    DoevStream("https://media.example/"),
    None(null),
    Localhost("https://localhost/");

    BaseUrl(final String url) {
    }
}
