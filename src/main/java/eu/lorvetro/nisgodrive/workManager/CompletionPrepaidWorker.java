package eu.lorvetro.nisgodrive.workManager;

import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import eu.lorvetro.nisgodrive.App;
import eu.lorvetro.nisgodrive.data.DataManager;
import eu.lorvetro.nisgodrive.utils.CommonUtils;
import eu.lorvetro.nisgodrive.utils.Constants;
import eu.lorvetro.nisgodrive.utils.Logger;

import io.socket.client.IO;
import io.socket.client.Socket;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import okhttp3.OkHttpClient;

import org.json.JSONObject;

/**
 * Completes a prepaid fueling once the pump has stopped, off the screen's lifecycle: it sends
 * "startFuelingCompletion" with the stored order id over its own socket and waits up to 15 s for the
 * "response". The outcome goes to the fueling screen as a broadcast, COMPLETE_PREPAID_RESPONSE on
 * success and COMPLETE_PREPAID_ERROR otherwise, carrying the input "location" and the reply JSON
 * under "response".
 */
public class CompletionPrepaidWorker extends Worker {

    public static final String KEY_LOCATION = "location";
    public static final String KEY_RESPONSE = "response";
    public static final String ACTION_RESPONSE = "COMPLETE_PREPAID_RESPONSE";
    public static final String ACTION_ERROR = "COMPLETE_PREPAID_ERROR";

    private static final long TIMEOUT_SECONDS = 15;

    public CompletionPrepaidWorker(@NonNull Context context, @NonNull WorkerParameters params) {
        super(context, params);
    }

    @NonNull
    @Override
    public Result doWork() {
        String location = getInputData().getString(KEY_LOCATION);
        DataManager dataManager = App.getDataManager();
        String orderId = dataManager.getOrderId().getOrderId();
        if (orderId == null || orderId.isEmpty()) {
            broadcast(ACTION_ERROR, location, null);
            return Result.failure();
        }

        JSONObject reply = requestCompletion(orderId, dataManager.getAccessToken().getToken());
        Logger.d("completionPrepaid", "reply: " + reply);
        if (reply != null && "Success".equals(reply.optString("type"))) {
            broadcast(ACTION_RESPONSE, location, reply.toString());
            return Result.success();
        }
        broadcast(ACTION_ERROR, location, reply == null ? null : reply.toString());
        return Result.failure();
    }

    /**
     * Returns the server's reply, or null when the socket could not connect or no reply came in
     * time.
     */
    private JSONObject requestCompletion(String orderId, String token) {
        String deviceId = CommonUtils.getDeviceId(getApplicationContext());
        OkHttpClient client = new OkHttpClient.Builder()
                .addNetworkInterceptor(chain -> chain.proceed(chain.request().newBuilder()
                        .addHeader("Authorization", "Bearer " + token)
                        .addHeader("DeviceID", deviceId)
                        .build()))
                .build();
        IO.Options options = new IO.Options();
        options.forceNew = true;
        options.reconnection = false;
        options.callFactory = client;
        options.webSocketFactory = client;

        Socket socket;
        try {
            socket = IO.socket(Constants.SOCKET_BASE_URL, options);
        } catch (Exception e) {
            return null;
        }

        CountDownLatch done = new CountDownLatch(1);
        AtomicReference<JSONObject> reply = new AtomicReference<>();
        socket.on(Socket.EVENT_CONNECT, args -> {
            try {
                socket.emit("startFuelingCompletion", new JSONObject().put("orderId", orderId));
            } catch (Exception e) {
                done.countDown();
            }
        });
        socket.on(Socket.EVENT_CONNECT_ERROR, args -> done.countDown());
        socket.on("response", args -> {
            try {
                if (args.length > 0 && args[0] instanceof JSONObject) {
                    reply.set((JSONObject) args[0]);
                } else if (args.length > 0 && args[0] != null) {
                    reply.set(new JSONObject(args[0].toString()));
                }
            } catch (Exception ignored) {
                // An unreadable reply counts as no reply.
            }
            done.countDown();
        });
        socket.connect();
        try {
            done.await(TIMEOUT_SECONDS, TimeUnit.SECONDS);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        } finally {
            socket.off();
            socket.disconnect();
        }
        return reply.get();
    }

    private void broadcast(String action, String location, String response) {
        Context context = getApplicationContext();
        Intent intent = new Intent(action)
                .setPackage(context.getPackageName())
                .putExtra(KEY_LOCATION, location)
                .putExtra(KEY_RESPONSE, response);
        context.sendBroadcast(intent);
    }
}
