package app.main.callbacks;

/**
 * The activity that hosts the trading panel and its dialogs; MainActivity implements it.
 */
public interface DataBox {
}
