/*
 * One quote from the quotes response, shown as its text and a dash-prefixed author.
 */
package app.main.callbacks;

public final class Quote {
    public String author;
    public String text;
}
