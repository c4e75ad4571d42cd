/*
 * What a live room's shop list reports from its rows: buy (open the product's shop URL), start
 * explaining a product (the anchor's view, with the row position) and show the explained product
 * again.
 */
package vh;

import com.dravator.basic.dao.model.response.allive.ShopBean;

public interface ShopActionListener {

    void onBuyClick(String shopUrl);

    void onExplainClick(ShopBean item, int position);

    void onShowBackClick(ShopBean item);
}
