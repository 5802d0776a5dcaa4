/*
 * Loads the signed-in user's profile and requests account cancellation through a PersonalModel,
 * reporting results to the personal view. Both requests handle replies the same way. Code "00000"
 * is success. Codes "00003" and "00002" clear the stored token and head image and call onToken.
 * Any other code goes to onFail, and stream errors go to onThrowable.
 */
package com.sellevio.yungou.presenter;

import com.sellevio.yungou.app.MyApplication;
import com.sellevio.yungou.base.BasePresenter;
import com.sellevio.yungou.contract.IPersonalContract;
import com.sellevio.yungou.model.PersonalModel;
import com.sellevio.yungou.net.RxScheduler;
import com.sellevio.yungou.utils.SPUtils;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

public class PersonalPresenter extends BasePresenter<IPersonalContract.IPersonalView>
        implements IPersonalContract.IPersonalPresenter {

    private static final String TAG = "PersonalPresenter";
    private PersonalModel personalModel = new PersonalModel();

    private Gson gson = new GsonBuilder().serializeNulls().create();

    @Override
    public void getPersonal() {

        // On "00000" this method does not check obj state. The user fields are written to SPUtils
        // before onSuccess runs, so anything the view reads from storage there already sees the
        // new values.
        personalModel.getPersonal().compose(RxScheduler.Obs_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(json -> {
                            if ("00000".equals(json.getCode())) {
                                SPUtils.put(MyApplication.getContext(), "phone", json.getObj().getData().getData().getPhone());
                                SPUtils.put(MyApplication.getContext(), "userId", json.getObj().getData().getData().getUserId());
                                SPUtils.put(MyApplication.getContext(), "userName", json.getObj().getData().getData().getName());
                                // The id is converted with String.valueOf before it is stored, so
                                // an id of 42 is saved as "42".
                                SPUtils.put(MyApplication.getContext(), "id", String.valueOf(json.getObj().getData().getData().getId()));
                                // headImage is written here and cleared on the relogin codes, so
                                // it reflects the most recent profile reply.
                                SPUtils.put(MyApplication.getContext(), "headImage", json.getObj().getData().getData().getHeadImage());
                                mView.onSuccess(json.getObj().getData().getData());
                            } else if ("00003".equals(json.getCode()) || "00002".equals(json.getCode())) {
                                SPUtils.put(MyApplication.getContext(), "token", "");
                                SPUtils.put(MyApplication.getContext(), "headImage", "");
                                mView.onToken();
                            } else {
                                mView.onFail(json.getMessage());
                            }
                        },
                        e -> {
                            mView.onThrowable(e.getMessage());
                        });

    }

    /**
     * Unlike getPersonal, a "00000" reply is also checked for obj state. "1" reports obj's message
     * as a failure, and anything else passes that message to onWriteOffSuccess.
     */
    @Override
    public void writeOff() {
        personalModel.cancellation()
                .compose(RxScheduler.Obs_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(json -> {
                    if ("00000".equals(json.getCode())) {
                        if ("1".equals(json.getObj().getState())) {
                            mView.onFail(json.getObj().getMsg());
                        } else {
                            mView.onWriteOffSuccess(json.getObj().getMsg());
                        }
                    } else if ("00003".equals(json.getCode()) || "00002".equals(json.getCode())) {
                        SPUtils.put(MyApplication.getContext(), "token", "");
                        SPUtils.put(MyApplication.getContext(), "headImage", "");
                        mView.onToken();
                    } else {
                        mView.onFail(json.getMessage());
                    }
                }, e -> {
                    // Stream errors go to onThrowable rather than onFail, so the view can tell
                    // them apart from server-reported failures.
                    mView.onThrowable(e.getMessage());
                });
    }
}
