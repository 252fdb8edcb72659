/*
 * Lets the user submit a new user name. onCreateView shows the stored "userName" preference as a
 * hint and wires the back and save buttons. Save trims the input, rejects an empty value, and
 * checks the token before calling ChangeName. ChangeName posts the name with the bearer token and
 * device id. If the server answers "ok", it stores the name from the response and goes back. If
 * not, it shows a toast for each message in messageBag.
 */
package com.landavex.Account_info;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.Priority;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONObjectRequestListener;
import com.landavex.Container_after_login_acivity;
import com.landavex.R;
import com.landavex.Support.CallbackInterface;
import com.landavex.Support_class;

import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Edit_name_fragment extends Fragment {
  protected Context mContext;
  private View fragView;
  /**
   * Holds the last trimmed input. It is shared with callbackInterface, so a call made later
   * through the token check sends the same value.
   */
  String name = "";
  /**
   * Result of the latest token check. It starts as true and is only read right after it is set.
   */
  private boolean isExp = true;
  @BindView(R.id.edt_name)
  EditText edtName;
  @BindView(R.id.btn_save)
  Button btnSave;
  @BindView(R.id.img_back)
  ImageView imgBack;

  @Nullable
  @Override
  public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    super.onCreateView(inflater, container, savedInstanceState);
    if (fragView == null) {
      fragView = inflater.inflate(R.layout.edit_name_fragment, container, false);
    }
    ButterKnife.bind(this, fragView);
    mContext = fragView.getContext();

    SharedPreferences nu_setting = mContext.getSharedPreferences("loot_up", 0);
    String user_name = nu_setting.getString("userName", "");

    // The stored name is a hint, not text, so pressing save without typing shows the
    // please_enter_name prompt.
    edtName.setHint(user_name);

    imgBack.setOnClickListener(v -> ((Container_after_login_acivity) mContext).onBackPressed());

    btnSave.setOnClickListener(v -> {
      name = edtName.getText().toString().trim();

      // The value has already been trimmed, so input made only of spaces also counts as empty
      // here.
      if (name.equalsIgnoreCase("")) {
        Toast.makeText(mContext, mContext.getResources().getString(R.string.please_enter_name), Toast.LENGTH_LONG).show();
      } else {
        // When the token is not expired, the request is sent directly below. Otherwise
        // callbackInterface is what the check was given.
        isExp = Support_class.isTokenExpired(mContext, callbackInterface);
        if (!isExp) {
          ChangeName(name);
        }
      }

    });

    return fragView;
  }

  /**
   * The lambda reads name when it runs, so it sends the latest input, not the value at
   * construction.
   */
  CallbackInterface callbackInterface = () -> ChangeName(name);

  @SuppressLint("LongLogTag")
  private void ChangeName(String u_name) {
    final String token = Support_class.GetKey(mContext);
    String ip_add = Support_class.DeviceId(mContext);


    AndroidNetworking.post(mContext.getString(R.string.head_url) + mContext.getString(R.string.change_name))
            .addHeaders("Authorization", "Bearer " + token)
            .addHeaders("appVersion", "11.1")
            .addBodyParameter("userName", u_name)
            .addBodyParameter("device_id", ip_add)
            .setPriority(Priority.MEDIUM)
            .build()
            .getAsJSONObject(new JSONObjectRequestListener() {
              @Override
              public void onResponse(JSONObject response) {
                try {
                  JSONObject jsonObject = response.getJSONObject("details");
                  if (jsonObject.getString("status").equalsIgnoreCase("ok")) {
                    JSONObject object = response.getJSONObject("data");
                    JSONObject obu = object.getJSONObject("user");
                    // The value read from data.user.username is stored under the preference key
                    // userName, which is the key onCreateView reads for the hint.
                    String username = obu.getString("username");

                    SharedPreferences nu_setting = mContext.getSharedPreferences("loot_up", 0);
                    nu_setting.edit().putString("userName", username).apply();
                    ((Container_after_login_acivity) mContext).onBackPressed();
                  } else {
                    // messageBag maps keys to arrays of strings, and each string becomes its own
                    // long toast. For example, {"userName":["x"]} shows one toast.
                    JSONObject msgObj = response.getJSONObject("messageBag");
                    Iterator<String> keys = msgObj.keys();
                    while (keys.hasNext()) {
                      JSONArray errorMsgList;
                      // getJSONArray throws if a value is not an array. That jumps to the catch
                      // and skips the remaining messages.
                      errorMsgList = msgObj.getJSONArray(keys.next());
                      for (int i = 0; i < errorMsgList.length(); i++) {
                        String message = errorMsgList.getString(i);
                        Toast.makeText(mContext, message, Toast.LENGTH_LONG).show();
                      }
                    }
                  }
                } catch (JSONException e) {
                  e.printStackTrace();
                  Log.i("LOG", String.valueOf(e));
                }

              }

              @Override
              public void onError(ANError error) {
                // A network failure or a body that cannot be parsed shows only the generic
                // something_went_wrong text.
                Toast.makeText(mContext, mContext.getResources().getString(R.string.something_went_wrong), Toast.LENGTH_LONG).show();
                Log.i("GetUserAvatar", String.valueOf(error));
              }
            });
  }
}
