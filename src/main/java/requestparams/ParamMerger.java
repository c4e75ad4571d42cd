/*
 * Builds a request's parameters: the common parameters of a BaseParam (its map) with extra
 * entries on top; an extra entry replaces a common one of the same name, and null values are
 * left out.
 */
package requestparams;

import com.dravator.basic.dao.model.params.BaseParam;

import java.util.HashMap;
import java.util.Map;

public final class ParamMerger {

    private ParamMerger() {
    }

    public static HashMap<String, Object> merge(BaseParam params, Map<String, ?> extra) {
        HashMap<String, Object> merged = new HashMap<>();
        if (params != null) {
            for (Map.Entry<String, String> entry : params.getMap().entrySet()) {
                if (entry.getValue() != null) {
                    merged.put(entry.getKey(), entry.getValue());
                }
            }
        }
        if (extra != null) {
            for (Map.Entry<String, ?> entry : extra.entrySet()) {
                if (entry.getValue() != null) {
                    merged.put(entry.getKey(), entry.getValue());
                }
            }
        }
        return merged;
    }
}
