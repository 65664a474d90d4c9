/*
 * String-to-Integer map, letting a JSON object of counts deserialize straight into it.
 */
package com.sk.bean;

import java.util.HashMap;

public class NewMessageCountBean extends HashMap<String, Integer> {
}
