package com.garveto.hdbaiting;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

/**
 * The player service's binder interface, in the shape the AIDL tool gives it: service.PlayerService
 * implements Stub, and the events hand that object to the screens, which call it directly in this
 * process. The methods keep the AIDL signature, so every call may throw RemoteException.
 */
public interface IPlayerService extends IInterface {

    void basicTypes(int anInt, long aLong, boolean aBoolean, float aFloat, double aDouble, String aString) throws RemoteException;

    void playSection(int offset, long bookId, String type, long sectionId) throws RemoteException;

    void playSecondSection() throws RemoteException;

    void play(int offset) throws RemoteException;

    void pause() throws RemoteException;

    int getDuration() throws RemoteException;

    int getSeekPosition() throws RemoteException;

    int getCurrentPosition() throws RemoteException;

    String getSectionTitle() throws RemoteException;

    boolean isPlaying() throws RemoteException;

    void next() throws RemoteException;

    void pre() throws RemoteException;

    void seekTo(int offset) throws RemoteException;

    void replay() throws RemoteException;

    abstract class Stub extends Binder implements IPlayerService {
        private static final String DESCRIPTOR = "com.garveto.hdbaiting.IPlayerService";

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
