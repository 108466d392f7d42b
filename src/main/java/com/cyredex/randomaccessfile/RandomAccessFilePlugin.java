/*
 * Reads a byte range from a file for the JavaScript side, off the main thread, and returns the
 * bytes through the callback.
 */
package com.cyredex.randomaccessfile;

import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.Arrays;

import org.apache.cordova.CallbackContext;
import org.apache.cordova.CordovaPlugin;
import org.json.JSONArray;
import org.json.JSONException;

public class RandomAccessFilePlugin extends CordovaPlugin {

  @Override
  public boolean execute(String action, JSONArray args, final CallbackContext callbackContext) throws JSONException {
    if ("raf".equals(action)) {
      final String path = args.getString(0);
      final long offset = args.getLong(1);
      // The third argument is an exclusive end position, so offset 10 with end 30 asks for 20
      // bytes.
      final long totalByteToBeRead = args.getLong(2) - offset;

      cordova.getThreadPool().execute(() ->{
        try {
          if (totalByteToBeRead < 0)
            throw new IOException("end before start");
          byte[] tmp_data = new byte[(int) totalByteToBeRead];
          try (RandomAccessFile raf = new RandomAccessFile(path, "r")) {
            raf.seek(offset);
            // A single read may return fewer bytes, or -1 at end of file; max turns -1 into zero,
            // and copyOf trims the array to what was read.
            callbackContext.success(Arrays.copyOf(tmp_data, Math.max(raf.read(tmp_data), 0)));
          }
        } catch (IOException e) {
          callbackContext.error(e.getMessage());
        }
      });
      // The result arrives later through the callback; true only says the action was recognized.
      return true;
    }
    return false;

  }
}
