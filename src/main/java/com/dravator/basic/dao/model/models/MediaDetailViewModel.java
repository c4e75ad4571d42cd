/*
 * The view model of the media account detail screen. It holds no state of its own yet; the screen
 * creates it through ViewModelProvider so that it survives configuration changes.
 */
package com.dravator.basic.dao.model.models;

import androidx.lifecycle.ViewModel;

public class MediaDetailViewModel extends ViewModel {
}
