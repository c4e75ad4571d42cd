/*
 * An entry of a list with several row kinds: it names the kind of row it is shown in.
 */
package app.typed;

public interface BaseItem {

    int getItemType();
}
