package com.cylavio.zhss;

import com.cylavio.zhss.bean.SmartEntity;
import com.cylavio.zhss.util.ToastUtils;

import d.a.b.f_2;
import d.a.c.c_2;

import org.json.JSONObject;

class SmartObserver implements d.a.F<g.X> {
    final SearchSuggestCallback holder;
    final SmartEntity entity;


    SmartObserver(SearchSuggestCallback holder, SmartEntity entity) {
        this.holder = holder;
        this.entity = entity;
    }

    @Override
    public void onSubscribe(@f_2 c_2 d) {

    }

    @Override
    public void onNext(@f_2 g.X responseBody) {
        try {
            String data = responseBody.string();
            JSONObject object = new JSONObject(data);
            int code = object.getInt("code");
            // Only code 32 updates the entity. Other codes are ignored.
            if (code == 32) {
                String message = object.getJSONObject("resultObj").getString("text");
                // The entity is changed in place and the whole adapter is redrawn.
                entity.setMessage(message.trim());
                holder.activity.smartAdapter.notifyDataSetChanged();
            }
        } catch (Exception e) {
            // Read and parse errors are only logged. Transport errors reach onError and show a
            // toast.
            e.printStackTrace();
        }
    }

    @Override
    public void onError(@f_2 Throwable e) {
        ToastUtils.show(holder.activity.context, e.getMessage());
    }

    @Override
    public void onComplete() {

    }
}
