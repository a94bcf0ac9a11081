package com.melrarex.business.module.main.activity;

import android.content.Intent;

import com.mob.moblink.Scene;
import com.ralnozo.core.bean.ad.ColumnListItemItem;

/**
 * Contract between MainActivity and its presenter: the presenter keeps the ads of the open-ad
 * position up to date and decides which one to show; the view shows the agreement and the ad
 * popups.
 */
public interface Constrants {

    interface IView {
        void showProgramDetail();

        /**
         * Show the ad after its popupIntervalTime.
         */
        void showAdAlert(ColumnListItemItem item, String adId);

        /**
         * The user agreement, which must be accepted before any ad shows.
         */
        void showAgreement();

        void showAdAlertNow(ColumnListItemItem item, String adId);
    }

    interface IPresenter {
        void setIView(IView iView);

        /**
         * Fetch the ad position and its ads into the URL cache and download their pictures.
         */
        void initAd();

        /**
         * Show the agreement when it is not accepted yet, else the ad due now.
         */
        void showAd();

        void onNewIntent(Intent intent);

        /**
         * Forget the ad waiting for its picture (it has just been shown).
         */
        void cleanDelayAdInfo();

        /**
         * Report an ad event: type "1" shown, "2" clicked.
         */
        void showAdUpdatelog(String id, String type, String adId);

        /**
         * Remember that the ad was shown.
         */
        void showAdUpdateRecord(ColumnListItemItem item);

        /**
         * Keep the ad until its picture is downloaded, then show it.
         */
        void setDelayAdInfo(ColumnListItemItem item);

        /**
         * Route a MobLink scene or push payload to the home screen.
         */
        void onMobLink(Scene scene);
    }
}
