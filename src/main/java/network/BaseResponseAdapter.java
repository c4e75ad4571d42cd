/*
 * Reads and writes BaseResponse as JSON, mapping two alternative spellings of the status and
 * message fields onto its status and msg fields.
 */
package network;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;
import com.dravator.basic.common.base.BaseResponse;

import java.io.IOException;

import json.JsonAdapter;

/**
 * Json的自定义解析
 */
public class BaseResponseAdapter extends JsonAdapter<BaseResponse> {

    /**
     * internal static field
     */
    public static final JsonAdapter<BaseResponse> ADAPTER = new BaseResponseAdapter().toAdapter();

    @Override
    public BaseResponse read(JsonReader reader) throws IOException {
        BaseResponse entity = new BaseResponse();
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            // Either code or status fills status, and either message or msg fills msg; if both
            // spellings appear, the later one in the object wins. nextInt throws on non-numeric
            // values, and both readers throw on JSON null.
            if (name.equals("code") || name.equals("status")) {
                entity.status = reader.nextInt();
            } else if (name.equals("message") || name.equals("msg")) {
                entity.msg = reader.nextString();
            } else {
                // Every other field, including nested objects, is skipped, so extra payload data
                // does not break parsing.
                reader.skipValue();
            }
        }
        reader.endObject();
        return entity;
    }


    @Override
    public void write(JsonWriter writer, BaseResponse entity) throws IOException {
        writer.beginObject();
        // The output always uses the names status and msg, so a payload read from code and message
        // is written back under the other spelling.
        writer.name("status").value(entity.status);
        writer.name("msg").value(entity.msg);
        writer.endObject();
    }
}
