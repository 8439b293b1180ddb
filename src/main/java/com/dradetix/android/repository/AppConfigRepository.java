/*
 * Keeps the app's system configuration, starting from the copy stored by SpHelper under
 * "system_config" and replacing it whenever fetchSystemConfig gets a new one from the SystemApi
 * service. A fetch saves the config, then runs loadAdvertList, which writes the advert list to
 * AdvertManager's store before the chain goes on. The other methods wrap one service call or one
 * file read each, doing the work on the io scheduler and delivering results on the Android main
 * thread.
 */
package com.dradetix.android.repository;

import com.dradetix.android.api.SystemApi;
import com.dradetix.android.entity.SystemConfigBean;
import com.dradetix.android.entity.advert.AdvertSpaceListBean;
import com.dradetix.android.entity.agreement.SystemHelpBean;
import com.dradetix.android.entity.objectbox.UPAdvertListBean;
import com.dradetix.android.observer.SuccessObserver;
import com.dradetix.android.util.AppHelper;
import com.dradetix.android.util.manager.AdvertManager;
import com.dradetix.baseproject.app.ActivityStack;
import com.dradetix.baseproject.network.ServiceHolder;
import com.dradetix.baseproject.utils.FileUtils;
import com.dradetix.baseproject.utils.SpHelper;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * APP 基本信息
 */

public class AppConfigRepository extends ServiceHolder<SystemApi> {

	/**
	 * Cached config shared by getSystemConfig and fetchSystemConfig; it stays null until a stored
	 * copy exists or a fetch has finished.
	 */
	private SystemConfigBean systemConfig;

	public AppConfigRepository() {
		systemConfig = SpHelper.getInstance().getObject("system_config", SystemConfigBean.class);
	}

	/**
	 * Returns the config unchanged and ignores the advert list.
	 */
	static SystemConfigBean keepConfig(SystemConfigBean config, List adverts) throws Exception {
		return config;
	}

	@Override
	protected Class<SystemApi> getServiceClass() {
		return SystemApi.class;
	}

	/**
	 * Emits whether the file from FileUtils.getAppFile(app, true) exists, which is the same file
	 * loadAgreement reads.
	 */
	public Observable<Boolean> checkAccepted() {
		return Observable.create(new ObservableOnSubscribe<Boolean>() {
			@Override public void subscribe(ObservableEmitter<Boolean> emitter) throws Exception {
				File file = FileUtils.getAppFile(ActivityStack.getInstance().getApplication(), true);
				emitter.onNext(FileUtils.isFileExists(file));
				emitter.onComplete();
			}
		}).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
	}

	/**
	 * Fetches the ad spaces, joins their ids with commas and requests the adverts for them. For
	 * example, spaces 3 and 7 build ",3,7", which becomes "3,7" once the first comma is removed.
	 * Any error becomes an empty list, so subscribers never get onError.
	 */
	public Observable<List<UPAdvertListBean>> loadAdvertList() {
		return getService().getAdSpaces()
				.subscribeOn(Schedulers.io())
				.flatMap(advertSpaceListBeans -> {
					StringBuilder spaceIdsBuilder = new StringBuilder();
					Map<Long, String> spaceMap = new HashMap<>();
					for (AdvertSpaceListBean bean : advertSpaceListBeans) {
						spaceIdsBuilder.append(",");
						spaceIdsBuilder.append(bean.id);
						spaceMap.put(bean.id, bean.space);
					}
					// An empty space list leaves the builder empty, so no advert request is made
					// and an empty list is emitted instead.
					if (spaceIdsBuilder.length() > 0) {
						spaceIdsBuilder.deleteCharAt(0);
						String spacesIds = spaceIdsBuilder.toString();
						return getService().getAdverts(spacesIds).map(listBeans -> {
							for (UPAdvertListBean bean : listBeans) {
								bean.setSpace_name(spaceMap.get(bean.getSpace_id()));
							}
							// Clearing before saveAll means the store holds only this response,
							// with no adverts left from earlier loads.
							AdvertManager.getInstance().getAdvertDao().clear();
							AdvertManager.getInstance().getAdvertDao().saveAll(listBeans);
							return listBeans;
						});
					} else {
						return Observable.just(new ArrayList<UPAdvertListBean>());
					}
				})
				.onErrorReturn(e -> new ArrayList<>())
				.observeOn(AndroidSchedulers.mainThread());
	}

	public Observable<String> loadAgreement() {
		return Observable.create(new ObservableOnSubscribe<String>() {
			@Override public void subscribe(ObservableEmitter<String> emitter) throws Exception {
				File file = FileUtils.getAppFile(ActivityStack.getInstance().getApplication(), true);
				emitter.onNext(FileUtils.readFile(file));
				emitter.onComplete();
			}
		}).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
	}

	/**
	 * Emits the list from the service's sensitive-words endpoint.
	 */
	public Observable<List<String>> loadAdvertSpaces() {
		return getService().getSensitiveWords()
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread());
	}

	/**
	 * When the cache is null this starts a fetch and returns null at once, because the fetch runs
	 * on the io scheduler and fills the field later.
	 */
	public SystemConfigBean getSystemConfig() {
		if (systemConfig == null) {
			fetchSystemConfig().subscribe(new SuccessObserver<SystemConfigBean>(null) {
				@Override protected void onSuccess(SystemConfigBean config) {
				}
			});
		}
		return systemConfig;
	}

	public Observable<SystemConfigBean> fetchSystemConfig() {
		// retry(2) allows up to three attempts. The config is stored and saved before the adverts
		// load, and because loadAdvertList never errors, an advert failure cannot undo the save.
		return getService().getSystemConfig()
				.retry(2)
				.map(config -> {
					AppConfigRepository.this.systemConfig = config;
					SpHelper.getInstance().putObject("system_config", AppConfigRepository.this.systemConfig);
					return AppConfigRepository.this.systemConfig;
				})
				.flatMap(bean -> {
					return loadAdvertList().map(new SystemConfigMapper(bean));
				})
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread());
	}

	public Observable<SystemHelpBean> loadHelpArticle(int type) {
		return getService().getHelpInfo(type)
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread());
	}

	/**
	 * Returns 0 when the config is still null, because the NullPointerException is caught, and
	 * also when the value is not a number.
	 */
	public long getImHelperUserId() {
		try {
			return Long.parseLong(getSystemConfig().getImHelperUser());
		} catch (Exception e) {
			e.printStackTrace();
		}
		return 0;
	}

	/**
	 * The second argument joins the user id and the current milliseconds as text; user 42 at 1000
	 * ms gives "421000".
	 */
	public Observable<Object> submitFeedback(String feedback) {
		return getService().submitFeedback(feedback, "" + AppHelper.getUserId() + System.currentTimeMillis())
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread());
	}

	/**
	 * The config has no field for the adverts: loadAdvertList has already stored them with AdvertManager, where
	 * the screens read them, so the config goes on as fetched.
	 */
	static void fillSystemConfig(SystemConfigBean bean, List adverts) {
	}
}
