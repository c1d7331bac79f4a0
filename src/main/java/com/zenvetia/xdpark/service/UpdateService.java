/*
 * Runs one version check per start command. It puts the running version into a parameter map and
 * gets a LiveData answer from the view model. It waits for the first value, forwards a successful
 * answer's data to the bus as event 268, and then ends that start. No state is kept between
 * starts; each start has its own observer and startId.
 */
package com.zenvetia.xdpark.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import com.zenvetia.lib_common.base.BaseDto;

import java.util.HashMap;
import java.util.Map;

import app.bus.BusHolder;
import app.bus.EventMessage;
import app.parking.AppState;

import viewmodel.AppealCancellationViewModel;

/**
 * Asks the server for a newer release at each start (PollingUtils starts it now and then) and posts
 * what it answers as event 268.
 */
public class UpdateService extends Service {

  @Override
  public int onStartCommand(Intent intent, int flags, int startId) {
    Map<String, Object> params = new HashMap<>();
    params.put("current_version", AppState.version);
    // The view model is built directly with the application because a Service is not a
    // ViewModelStoreOwner and cannot obtain one from a provider.
    LiveData<BaseDto<Object>> answer = new AppealCancellationViewModel(getApplication()).getVersionInfo(params);
    // observeForever is needed because a Service is not a LifecycleOwner, so the observer has to
    // remove itself.
    answer.observeForever(new Observer<BaseDto<Object>>() {
      @Override
      public void onChanged(BaseDto<Object> dto) {
        // Removed on the first value, so later emissions are ignored and LiveData no longer holds
        // this observer or, through it, the service.
        answer.removeObserver(this);
        // Only status "0" with non-null data is forwarded; any other answer posts nothing, but the
        // start still ends below.
        if (dto.getStatusCode().equals("0") && dto.getData() != null) {
          BusHolder.getInstance().post(new EventMessage<>(268, dto.getData()));
        }
        // Runs after every answer, successful or not. stopSelf(startId) only stops the service if
        // no newer start has arrived, so a later start still waits for its own answer.
        stopSelf(startId);
      }
    });
    // The system does not restart the service if it is killed; the next outside start performs a
    // fresh check.
    return START_NOT_STICKY;
  }

  @Override
  public IBinder onBind(Intent intent) {
    return null;
  }
}
