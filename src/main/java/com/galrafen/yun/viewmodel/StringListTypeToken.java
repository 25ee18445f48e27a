/*
 * Supplies Gson with the generic List<String> type for serialising channel lists.
 */
package com.galrafen.yun.viewmodel;

import com.google.gson.reflect.TypeToken;

import java.util.List;

class StringListTypeToken extends TypeToken<List<String>> {

}
