/*
 * Supplies Retrofit with a response-body converter for any requested type. It looks up the gson
 * TypeAdapter for that type and hands it, together with the same gson instance, to a new
 * GsonResponseBodyConverter.
 */
package com.sk.http.convert;

import com.google.gson.TypeAdapter;

import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

/**
 * Converts every response body type through the shared gson instance, whatever the annotations and
 * retrofit arguments hold.
 */
public class GsonConverterFactory extends Converter.Factory {

    private com.google.gson.Gson gson;

    public GsonConverterFactory(com.google.gson.Gson gson){
        this.gson = gson;
    }

    public static GsonConverterFactory create(com.google.gson.Gson gson) {
        return new GsonConverterFactory(gson);
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        // The adapter comes from the exact Type Retrofit passes in, so generic types keep their
        // type arguments. A new converter is built on each call.
        TypeAdapter adapter = gson.getAdapter(com.google.gson.reflect.TypeToken.get(type));
        return new GsonResponseBodyConverter<>(gson, adapter);
    }

}
