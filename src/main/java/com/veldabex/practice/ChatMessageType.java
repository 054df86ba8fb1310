package com.veldabex.practice;

import c8.l_2;

import java.util.HashMap;

/**
 * Empty subclass that fixes the element type to HashMap<String, Object> for conversions.
 */
public final class ChatMessageType extends l_2<HashMap<String, Object>> {
}
