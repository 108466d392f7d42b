/*
 * Tests the plugin's "raf" action: each test builds a fresh plugin, passes a JSON array of a path
 * and two numbers, and waits for the one result sent to its callback.
 */
package com.cyredex.randomaccessfile;

import static org.junit.Assert.assertEquals;

import java.lang.reflect.Proxy;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ForkJoinPool;
import java.util.concurrent.TimeUnit;

import org.apache.cordova.CallbackContext;
import org.apache.cordova.CordovaInterface;
import org.apache.cordova.PluginResult;
import org.junit.Test;

public class RandomAccessFilePluginTest {

  private PluginResult raf(String rawArgs) throws Exception {
    RandomAccessFilePlugin plugin = new RandomAccessFilePlugin();
    // Every call on this proxy returns the common fork-join pool, so work the plugin hands to a
    // pool really runs.
    plugin.cordova = (CordovaInterface) Proxy.newProxyInstance(getClass().getClassLoader(),
        new Class<?>[] {CordovaInterface.class}, (proxy, method, args) -> ForkJoinPool.commonPool());
    CompletableFuture<PluginResult> result = new CompletableFuture<>();
    plugin.execute("raf", rawArgs, new CallbackContext("1", null) {
      @Override
      public void sendPluginResult(PluginResult pluginResult) {
        result.complete(pluginResult);
      }
    });
    // The result may come from another thread; the five-second limit fails the test rather than
    // hanging if none arrives.
    return result.get(5, TimeUnit.SECONDS);
  }

  @Test
  public void readsBytesFromStartToEnd() throws Exception {
    Path file = Files.write(Files.createTempFile("raf", null), "hello world".getBytes());
    // "hello world" is 11 bytes, so the range 6 to 12 ends past the file.
    assertEquals("d29ybGQ=", raf("[\"" + file + "\",6,12]").getMessage());
  }

  @Test
  public void missingFileAnswersError() throws Exception {
    // getStatus returns an int, hence the ordinal comparison.
    assertEquals(PluginResult.Status.ERROR.ordinal(), raf("[\"/no/such/file\",0,1]").getStatus());
  }
}
