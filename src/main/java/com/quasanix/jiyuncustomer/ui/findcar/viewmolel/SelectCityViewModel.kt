/*
 * Reads province, city and area rows synchronously from the shared AppDataBase instance. Each
 * result is copied into a new mutable list.
 */
package com.quasanix.jiyuncustomer.ui.findcar.viewmolel

import android.app.Application
import app.data.AppRepository
import com.quasanix.jiyuncustomer.base.BaseViewModel
import com.quasanix.jiyuncustomer.model.db.bean.AreaBean
import com.quasanix.jiyuncustomer.model.db.bean.CityBean
import com.quasanix.jiyuncustomer.model.db.bean.ProvinceBean
import com.quasanix.jiyuncustomer.model.db.dbmanager.AppDataBase

class SelectCityViewModel(application: Application, repository: AppRepository):BaseViewModel<AppRepository>(application, repository){

    /**
     * The !! throws a NullPointerException if the DAO field is null, and the same holds for
     * areaDao and cityDao below.
     */
    fun getProvinces(): MutableList<ProvinceBean> {
        return AppDataBase.DBInstance.provinceDao!!.getAllProvinces().toMutableList()
    }

    /**
     * id is passed straight to the DAO query.
     */
    fun getAreas(id:Int): MutableList<AreaBean> {
        return AppDataBase.DBInstance.areaDao!!.getAreas(id).toMutableList()
    }
    
    fun getCities(id:Int): MutableList<CityBean> {
        return AppDataBase.DBInstance.cityDao!!.getCities(id).toMutableList()
    }
}
