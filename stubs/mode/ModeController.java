/** Stand-in for an action-mode controller: finish() only records that it was called. */
package mode;

public class ModeController {
    private boolean finished;

    public void finish() {
        finished = true;
    }
}
