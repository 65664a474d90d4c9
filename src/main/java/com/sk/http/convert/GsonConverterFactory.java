package com.sk.http.convert;

import c.c.c.v;

import f.d0;

import i.f_2;
import i.s;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

/**
 * Converts every response body type through the shared gson instance, whatever the annotations and
 * s arguments hold.
 */
public class GsonConverterFactory extends f_2.a {

    private c.c.c.f_2 gson;

    public GsonConverterFactory(c.c.c.f_2 gson){
        this.gson = gson;
    }

    public static GsonConverterFactory create(c.c.c.f_2 gson) {
        return new GsonConverterFactory(gson);
    }

    @Override
    public f_2<d0, ?> a(Type type, Annotation[] annotations, s s) {
        // A new adapter lookup and converter are made on every call.
        v adapter = gson.a(c.c.c.z.a.a(type));
        return new GsonResponseBodyConverter<>(gson, adapter);
    }

}
