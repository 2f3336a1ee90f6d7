/** Stand-in for a dialog action callback: one action to perform. */
package support;

public interface DialogAction {
    void perform();
}
