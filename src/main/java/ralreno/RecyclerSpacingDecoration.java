/*
 * Spacing of a grid or list: the first size between columns, the second between rows, none at
 * the outer edges (see SpaceItemDecoration).
 */
package ralreno;

public class RecyclerSpacingDecoration extends SpaceItemDecoration {

    public RecyclerSpacingDecoration(int horizontalSpace, int verticalSpace) {
        super(horizontalSpace, verticalSpace);
    }
}
