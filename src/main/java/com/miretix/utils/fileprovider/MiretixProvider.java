/*
 * Support library FileProvider subclass adding nothing, giving a separate class to declare.
 */
package com.miretix.utils.fileprovider;

import android.support.v4.content.FileProvider;

public class MiretixProvider extends FileProvider {
}
