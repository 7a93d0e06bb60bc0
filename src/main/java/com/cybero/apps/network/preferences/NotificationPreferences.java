/*
 * Keeps a notification on/off flag in a private SharedPreferences file and broadcasts changes over
 * the RxBus this class extends. The constructor loads both flags from storage. setEnabled persists
 * its value and posts a DataChangedEvent, while setsessionEnabled changes only the in-memory
 * field.
 */
package com.cybero.apps.network.preferences;

import android.content.Context;
import android.content.SharedPreferences;

import com.jalsator.data.events.DataChangedEvent;
import com.jalsator.events.RxBus;

public class NotificationPreferences extends RxBus
{
   protected static final String k_PREFS_KEY = NotificationPreferences.class.getName();

   protected boolean m_enabled;
   protected boolean m_sessionEnabled;
   protected SharedPreferences m_prefs;




   public NotificationPreferences(Context context)
   {
      super();

      // File name is this class's full name.
      m_prefs = context.getSharedPreferences(k_PREFS_KEY, Context.MODE_PRIVATE);
      m_enabled = m_prefs.getBoolean("enabled", true);
      m_sessionEnabled = m_prefs.getBoolean("enabled", true);
   }

   public boolean getEnabled()
   {
      return m_enabled;
   }

   public void setEnabled(boolean value)
   {
      // Setting the current value again is a no-op: nothing is written and no event is posted.
      if (value != m_enabled)
      {
         SharedPreferences.Editor editor = m_prefs.edit();
         editor.putBoolean("enabled", value);
         // commit() writes synchronously, so the value is stored before the field changes and
         // before listeners are notified.
         editor.commit();

         m_enabled = value;
         post(new DataChangedEvent<>(value, !value));
      }
   }

   public boolean getSessionEnabled()
   {
      return m_sessionEnabled;
   }

   public void setsessionEnabled(boolean value)
   {
      m_sessionEnabled = value;
   }
}
