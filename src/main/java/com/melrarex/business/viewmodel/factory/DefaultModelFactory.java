package com.melrarex.business.viewmodel.factory;

import com.melrarex.business.module.app.UserLoginViewModel;
import com.melrarex.business.viewmodel.ViewModel;
import com.melrarex.business.viewmodel.ViewModelFactory;
import com.melrarex.business.viewmodel.VmIds;

/**
 * The app's view model factory, added to ViewModelManager by LavaApplication. It makes the view
 * models that are looked up by id: the login/registration model (VmIds.Home.login).
 */
public class DefaultModelFactory implements ViewModelFactory {

    @SuppressWarnings("unchecked")
    @Override
    public <T extends ViewModel> T createViewModel(String id) {
        if (VmIds.Home.login.equals(id)) {
            return (T) new UserLoginViewModel();
        }
        return null;
    }

    @Override
    public String getId() {
        return DefaultModelFactory.class.getName();
    }
}
