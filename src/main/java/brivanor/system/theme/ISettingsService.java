/*
 * Declares a Binder interface with one call, setString(key, value), and its Stub and Proxy so the
 * call can cross processes. A caller gets an ISettingsService from asInterface: the Stub itself
 * when the binder is local, otherwise a Proxy. The Proxy writes the interface token, then the key,
 * then the value into a Parcel and sends them as TRANSACTION_setString. The Stub's onTransact
 * checks the token, reads the two strings in that same order and hands them to the
 * implementation's setString. The write order and the read order must stay in step.
 */
package brivanor.system.theme;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface ISettingsService extends IInterface {

   void setString(String key, String value) throws RemoteException;

   abstract class Stub extends Binder implements ISettingsService {

      /**
       * Token written by Proxy, checked by enforceInterface and used as the key for
       * queryLocalInterface, so every side must use the same string.
       */
      private static final String DESCRIPTOR = "brivanor.system.theme.WallpaperBridgeService";

      /**
       * Identifies the method call to {@link #setString(java.lang.String, java.lang.String)}.
       */
      static final int TRANSACTION_setString = IBinder.FIRST_CALL_TRANSACTION;

      /** Construct the stub and attach it to the interface. */
      public Stub() {
         this.attachInterface(this, DESCRIPTOR);
      }


      /**
       * Cast an IBinder object into an ISettingsService interface, generating
       * a proxy if needed.
       */
      public static ISettingsService asInterface(android.os.IBinder obj) {
         if ((obj == null)) {
            return null;
         }
         // Finds the Stub registered in the constructor when the binder lives in this process, so
         // local calls skip Parcel marshalling.
         android.os.IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
         if (((iin != null) && (iin instanceof ISettingsService))) {
            return ((ISettingsService) iin);
         }
         return new Proxy(obj);
      }

      @Override
      public android.os.IBinder asBinder() {
         return this;
      }

      @Override
      public boolean onTransact(int code, android.os.Parcel data, android.os.Parcel reply, int flags) throws android.os.RemoteException {
         switch (code) {
            case INTERFACE_TRANSACTION: {
               // Answers the standard interface query with the descriptor so a remote caller can
               // confirm which interface it reached.
               reply.writeString(DESCRIPTOR);
               return true;
            }
            case TRANSACTION_setString: {
               // Throws if the token does not match, before any argument is read.
               data.enforceInterface(DESCRIPTOR);
               String key = data.readString();
               String value = data.readString();
               this.setString(key, value);
               // Marks the reply as successful so the Proxy's readException returns normally.
               reply.writeNoException();
               return true;
            }
         }
         // Unknown codes fall back to Binder's default handling, which reports them as unhandled.
         return super.onTransact(code, data, reply, flags);
      }

      private static class Proxy implements ISettingsService {


         private android.os.IBinder remote;

         Proxy(android.os.IBinder remote) {
            this.remote = remote;
         }

         @Override
         public android.os.IBinder asBinder() {
            return remote;
         }

         @Override
         public void setString(java.lang.String key, java.lang.String value) throws android.os.RemoteException {
            android.os.Parcel _data = android.os.Parcel.obtain();
            android.os.Parcel _reply = android.os.Parcel.obtain();
            try {
               _data.writeInterfaceToken(DESCRIPTOR);
               _data.writeString(key);
               _data.writeString(value);
               // Flag 0 makes this a blocking call that waits for the reply; readException then
               // rethrows any exception the remote side wrote.
               remote.transact(Stub.TRANSACTION_setString, _data, _reply, 0);
               _reply.readException();
            } finally {
               // Pooled Parcels go back in finally, so they are returned even when transact or
               // readException throws.
               _reply.recycle();
               _data.recycle();
            }
         }
      }


   }

}
