package callback;

/**
 * Receives the hour, minute and second the time picker confirms.
 */
public interface TimeSetCallback {
    void invoke(Integer hour, Integer minute, Integer second);
}
