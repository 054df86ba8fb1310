package com.veldabex.practice;

import c8.l_2;

import java.util.HashMap;

public final class ListMapType extends l_2<HashMap<String, Object>> {
}
