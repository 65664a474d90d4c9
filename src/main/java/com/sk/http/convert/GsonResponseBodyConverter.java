/*
 * Turns an HTTP response body into a value of type T. It reads the whole body as text and logs it.
 * Text that does not start with "{" is replaced by a JSON object with code 2 and the text as its
 * message, and that case is reported to the crash reporter. The result is then parsed with the
 * gson TypeAdapter. Any failure is reported and rethrown as an IOException, and the body is closed
 * in every case.
 */
package com.sk.http.convert;

import com.google.gson.TypeAdapter;

import com.tencent.bugly.crashreport.CrashReport;

import okhttp3.ResponseBody;

import retrofit2.Converter;

import java.io.IOException;
import java.io.StringReader;

import org.json.JSONObject;

public class GsonResponseBodyConverter<T> implements Converter<ResponseBody, T> {

    private final com.google.gson.Gson gson;
    private final TypeAdapter<T> adapter;

    GsonResponseBodyConverter(com.google.gson.Gson gson, TypeAdapter<T> adapter) {
        this.gson = gson;
        this.adapter = adapter;
    }

    @Override
    public T convert(ResponseBody value) throws IOException {
        String content = null;
        try {
            // This reads the entire body into memory at once, so the text is held as a whole for
            // both the check and the parse.
            content = value.string();
            timber.log.Timber.d("convert " + content);
            // Non-JSON responses are wrapped into an error object with code 2
            if (!content.startsWith("{")) {
                // An empty body or a top-level JSON array also fails the "{" check, so it is
                // wrapped the same way. An empty body gives code 2 with message "".
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("code", 2);
                // The message is capped at 4096 characters. For example, a 5000-character HTML
                // error page keeps only its first 4096 characters.
                if (content.length() > 4096) {
                    jsonObject.put("message", content.substring(0, 4096));
                } else {
                    jsonObject.put("message", content);
                }
                content = jsonObject.toString();
                CrashReport.postCatchedException(new Exception("http exception:" + content));
            }
            // The JsonReader comes from gson, so parsing uses that instance's reader settings
            // rather than a plain reader.
            com.google.gson.stream.JsonReader jsonReader = gson.newJsonReader(new StringReader(content));
            return adapter.read(jsonReader);
        } catch (Exception e) {
            e.printStackTrace();
            // content is still null here if reading the body itself failed.
            CrashReport.postCatchedException(new Exception("http convert exception:" + content));
            // Only the cause's message is carried over, not the cause object.
            throw new IOException(e.getMessage());
        } finally {
            value.close();
        }
    }
}
