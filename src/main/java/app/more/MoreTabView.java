package app.more;

/**
 * The screens the More tab's menu rows open.
 */
public interface MoreTabView {
    void openSettings();

    void openCarParking();

    void openInfo();
}
