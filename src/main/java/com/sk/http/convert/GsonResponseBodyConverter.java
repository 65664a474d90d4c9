package com.sk.http.convert;

import c.c.c.v;

import com.tencent.bugly.crashreport.CrashReport;

import f.d0;

import i.f_2;

import java.io.IOException;
import java.io.StringReader;

import org.json.JSONObject;

public class GsonResponseBodyConverter<T> implements f_2<d0, T> {

    private final c.c.c.f_2 gson;
    private final v<T> adapter;

    GsonResponseBodyConverter(c.c.c.f_2 gson, v<T> adapter) {
        this.gson = gson;
        this.adapter = adapter;
    }

    @Override
    public T a(d0 value) throws IOException {
        String content = null;
        try {
            content = value.string();
            j.a.a.d("convert " + content);
            // Non-JSON responses are wrapped into an error object with code 2
            if (!content.startsWith("{")) {
                // Only a leading "{" counts as JSON, so arrays and bodies with leading whitespace
                // also land here.
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("code", 2);
                // Messages are capped at 4096 characters: a 5000-character body keeps its first
                // 4096.
                if (content.length() > 4096) {
                    jsonObject.put("message", content.substring(0, 4096));
                } else {
                    jsonObject.put("message", content);
                }
                content = jsonObject.toString();
                CrashReport.postCatchedException(new Exception("http exception:" + content));
            }
            c.c.c.a0.a jsonReader = gson.a(new StringReader(content));
            return adapter.a(jsonReader);
        } catch (Exception e) {
            e.printStackTrace();
            CrashReport.postCatchedException(new Exception("http convert exception:" + content));
            throw new IOException(e.getMessage());
        } finally {
            // The body is closed on every path.
            value.close();
        }
    }
}
