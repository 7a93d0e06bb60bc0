/*
 * Builds a completion listener, hands it to an ArmChecker, and turns the custom-ROM outcome into
 * reporter calls, each tagged with an unknownStates entry. Both static checks are stubbed to
 * return false. A static helper reports success to a caller's callback, and isExcludedModel
 * matches Build.MODEL against a one-entry list.
 */
package com.valdano.android.arm;

import android.os.Build;

import java.util.Timer;
import java.util.TimerTask;

public class ArmService {
  private static String[] excludedModels =  new String[]{"none"};
  /**
   * Entries 0, 1, 2 and 4 tag the test-keys, dex-failure, model-not-listed and result reports.
   */
  private static String[] unknownStates = {"unknown0","unknown1","unknown2","unknown3","unknown4"};
  /**
   * The listener sets this, and the timer task reports only while it is still false.
   */
  private boolean callbackReceived = false;
  private ArmReporter reporter;
  private ArmChecker.CompletionListener callback;
  private ArmChecker checker;
  private Timer timer;

  // check is disabled and always reports false
  private static boolean isCompiledWithTestKeys() {
    return false;
  }

  // check is disabled and always reports false
  private static boolean checkForDexes() {
    return false;
  }

  public static void notifyCallback(ArmResultCallback callback){
    // Always passes true, whatever the device state.
    callback.onResult(true);
  }

  public static boolean isExcludedModel() {
    boolean ret = false;
    String currentModel = Build.MODEL;
    for (String model : excludedModels) {
      // The match ignores case, so "NONE" counts as excluded, and any other model gives false.
      if (model.equalsIgnoreCase(currentModel)) {
        ret = true;
        break;
      }
    }
    return ret;
  }

  public interface ArmResultCallback {
    void onResult(boolean success);
  }

  public ArmService() {
    // created but never scheduled
    new TimerTask() {
      @Override
      public void run() {
        if (!callbackReceived) {
          if (reporter != null) {
            if (isCompiledWithTestKeys()) {
              reporter.reportTestKeys(unknownStates[0]);
            } else {
              if (!checkForDexes()) {
                reporter.reportDexCheckFailed(unknownStates[1]);
              }
            }
          }
        }
        timer.cancel();
        timer.purge();
        timer = null;
      }
    };

    callback = new ArmChecker.CompletionListener() {
      @Override
      public void onCompleted(boolean hasCustomROM) {
        callbackReceived = true;
        if (reporter != null) {
          if (isCompiledWithTestKeys()) {
            reporter.reportTestKeys(unknownStates[0]);
          } else {
            // Since both stubbed checks return false, this branch reports a dex failure whenever a
            // reporter is set.
            if (!checkForDexes()) {
              reporter.reportDexCheckFailed(unknownStates[1]);
            } else if (!isExcludedModel()) {
              reporter.reportModelNotListed(unknownStates[2]);
            } else {
              reporter.reportResult(hasCustomROM, unknownStates[4]);
            }
          }
        }
      }
    };

    // The listener has to be built before this line, because the checker receives it at
    // construction.
    checker = new ArmChecker(callback);
  }
}
