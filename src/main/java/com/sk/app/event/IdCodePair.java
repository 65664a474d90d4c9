package com.sk.app.event;

/**
 * Mutable pair of a long id and an int code. Both fields are public and are not checked.
 */
public class IdCodePair{
    public long id;
    public int code;

    public IdCodePair(long id, int code){
        this.id = id;
        this.code = code;
    }
}
