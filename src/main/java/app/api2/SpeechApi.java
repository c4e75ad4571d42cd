/*
 * Declares the endpoint of the speech-input configuration (app key, token and expiry of the
 * speech service), read once before voice input is offered.
 */
package app.api2;

import com.dravator.basic.dao.model.response.config.SpeechData;

import java.util.HashMap;

import io.reactivex.Observable;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface SpeechApi {

    @FormUrlEncoded
    @POST("auxiliaryapi/api/speech/getSpeechConfig")
    Observable<SpeechData> getSpeechConfig(@FieldMap HashMap<String, String> params);
}
