/*
 * Supplies the billing store: a BaseStore with an empty product list, a product-id-to-index rule,
 * and the billing key read from a raw resource.
 */
package com.brirabex.photodiff;

import android.content.Context;
import android.content.res.Resources;

import com.fivemina.pirates.R;
import com.brirabex.iap.store.BaseStore;
import com.brirabex.iap.store.PurchaseListener;
import com.brirabex.iap.store.StoreConfig;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;

public class PhotoStore extends BaseStore implements StoreConfig {

	public PhotoStore(Context context, PurchaseListener listener) {
		super(context, listener, new ArrayList<>());
	}

	@Override
	public int indexOfProduct(String productId) {

		int index = -1;
		if (productId != null) {
			// The substring must appear after position 0. For example, "pack_coins" gives index 5
			// and maps to 0, while "coins_10" gives 0 and maps to -1.
			if (productId.indexOf("download_image") > 0 || productId.indexOf("coins") > 0) {
				index = 0;
			}
		}
		return index;
	}
	
@Override
public String readKey() {
	// Stays empty if the resource cannot be read.
	String key = "";
    Resources resources = context.getResources();
    InputStream rawResource;
	try {
		rawResource = resources.openRawResource(R.raw.key);
		BufferedReader in = new BufferedReader(new InputStreamReader(rawResource));

		String line;
		StringBuilder sb = new StringBuilder();
		// Lines are joined with no separator, so line breaks in the resource are dropped.
		while ((line = in.readLine()) != null) {
		    sb.append(line);
		}
		key = sb.toString();

	} catch (IOException e) {
	}

    return key;
}
}
