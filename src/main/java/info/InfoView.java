/*
 * Operations InfoFragment implements; handleUrl reports whether it took the URL.
 */
package info;

public interface InfoView {
    boolean handleUrl(String url);

    void goBack();
}
