/*
 * Lists the study materials recorded as downloaded, read from shared preferences under the user's
 * phone number plus "_learn_down", the record LearnDownFragment writes. Outside edit mode, tapping
 * a resource opens its local file in LearnSeeActivity. editStatus switches to edit mode, where
 * checkboxes select resources, the select-all box checks every resource, and the delete button
 * removes the checked resources' files and entries. After a delete, the remaining groups are
 * written back under the same key and MyLearnActivity is told to refresh.
 */
package com.belnetia.question_jszg.update.fragment;

import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.google.gson.Gson;
import com.belnetia.question_jszg.R;
import com.belnetia.question_jszg.base.BaseFragment;
import com.belnetia.question_jszg.update.adapter.LearnListAdapter;
import com.belnetia.question_jszg.update.entity.LearnDownEntity;
import com.belnetia.question_jszg.update.ui.LearnSeeActivity;
import com.belnetia.question_jszg.update.ui.MyLearnActivity;
import com.belnetia.question_jszg.utils.Tools;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class LearnFragment extends BaseFragment {
   @BindView(R.id.rv_learn)
   RecyclerView recyclerView;
   private LearnListAdapter learnListAdapter;
   private List<MultiItemEntity> itemEntities;
   /**
    * Single instance kept by getInstance.
    */
   private static LearnFragment learnFragment;
   @BindView(R.id.ll_edit)
   RelativeLayout llEdit;
   @BindView(R.id.cb_download_del_select_all)
   CheckBox checkBoxAll;
   @BindView(R.id.tv_download_del_start)
   TextView tvDel;
   /**
    * Edit mode decides which child clicks count: checkbox clicks while editing, "view" clicks
    * otherwise.
    */
   private boolean isEdits;

   public static LearnFragment getInstance(){

      if (learnFragment==null){
         learnFragment = new LearnFragment();
      }
     return learnFragment;
   }
   @Override protected int getLayoutId() {
      return R.layout.fragment_learn;
   }

   @Override protected void initView() {
      initAdapter();
      // With no items, the box is forced back to unchecked. The resulting second callback then
      // sets it to false again, which changes nothing.
      checkBoxAll.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
         @Override
         public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            if (itemEntities.size()>0){
               checkAll(isChecked);
            }else {
               checkBoxAll.setChecked(false);
            }

         }
      });
   }

   @OnClick(R.id.tv_download_del_start)
   public void onViewClick(View view){
      if (view.getId()==R.id.tv_download_del_start){
         listDelete();
      }
   }

   private void listDelete() {
      // Walks backwards so removing an entry never shifts an index not yet visited; the inner loop
      // over resources does the same.
      for (int i = itemEntities.size()-1; i >=0; i--) {
         if (itemEntities.get(i).getItemType()==0){
            LearnDownEntity.DataBean.ListBean listBean = (LearnDownEntity.DataBean.ListBean) itemEntities.get(i);
            if (listBean!=null && listBean.getResources()!=null){
               for (int j = listBean.getResources().size()-1; j >=0 ; j--) {
                  if (listBean.getResources().get(j).isChecked()){
                     // The file is deleted first, then the entry, so the file name can still be
                     // built from the entry.
                     if (getLocalFile(listBean.getResources().get(j)).exists()){
                        getLocalFile(listBean.getResources().get(j)).delete();
                     }
                     listBean.getResources().remove(j);
                  }
               }
               // A group left with no resources is removed too, so empty groups are neither shown
               // nor saved.
               if (listBean.getResources().size()==0){//说明一个父容器item里的子item全部没有了，现在应该主动删除掉父亲项
                  itemEntities.remove(i);
               }
            }
         }else if (itemEntities.get(i).getItemType()==1){
            // A resource row in the list is deleted on its own when it is checked.
            LearnDownEntity.DataBean.ListBean.ResourcesBean resourcesBean = (LearnDownEntity.DataBean.ListBean.ResourcesBean) itemEntities.get(i);
            if (resourcesBean.isChecked()){
               if (getLocalFile(resourcesBean).exists()){
                  getLocalFile(resourcesBean).delete();
               }
               itemEntities.remove(i);
            }
         }

      }
      learnListAdapter.notifyDataSetChanged();
      //删除完，重新保存字符串到本地
      saveLocalSp();
   }

   /**
    * Rebuilds the record from the type-0 groups still listed. An empty list saves an empty group
    * list, so nothing reappears on reload.
    */
   private void saveLocalSp() {
      LearnDownEntity.DataBean dataBean = new LearnDownEntity.DataBean();
      List<LearnDownEntity.DataBean.ListBean> listBeanList = new ArrayList<>();
      if (itemEntities.size()>0){
         for (MultiItemEntity itemEntity : itemEntities) {
            if (itemEntity.getItemType()==0){
               listBeanList.add((LearnDownEntity.DataBean.ListBean) itemEntity);
            }
         }
      }
      dataBean.setList(listBeanList);
      Tools.SPUtilsSave(Tools.userBean.getPhone()+"_learn_down",new Gson().toJson(dataBean));
      ((MyLearnActivity)getActivity()).refreshData();
   }

   private void initAdapter() {
      itemEntities = new ArrayList<>();
      learnListAdapter = new LearnListAdapter(itemEntities);
      recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
      recyclerView.setAdapter(learnListAdapter);
      // initData fills itemEntities right after the adapter is attached.
      initData();
      View view = getLayoutInflater().inflate(R.layout.new_default_layout,null);
      ImageView iv_default_img = view.findViewById(R.id.iv_default_img);
      TextView tv_default_tips_1 = view.findViewById(R.id.tv_default_tips_1);
      TextView tv_default_tips_2 = view.findViewById(R.id.tv_default_tips_2);
      iv_default_img.setImageResource(R.mipmap.ic_empty_learn);
      tv_default_tips_1.setText("暂无学习资料");
      tv_default_tips_2.setText("您还没有相关学习资料，去首页选课看看~");
      learnListAdapter.setEmptyView(view);
      learnListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
         @Override
         public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
            if (isEdits){
               if (view.getId()==R.id.cb_learn){
                  checkAbleDel(position,((CheckBox)view).isChecked());
               }
            }else{
               if (view.getId()==R.id.tv_btn_seek){
                  // The file path is rebuilt from the resource's fields, so the viewer receives
                  // the same path that downloads wrote to.
                  LearnDownEntity.DataBean.ListBean.ResourcesBean resourcesBean= (LearnDownEntity.DataBean.ListBean.ResourcesBean) adapter.getItem(position);
                  Intent intent = new Intent(getActivity(), LearnSeeActivity.class);
                  intent.putExtra("FILE_PATH",getLocalFile(resourcesBean).getPath());
                  startActivity(intent);
               }
            }

         }
      });
   }

   /**
    * Clears and reloads the list from the saved record. When nothing is saved, Gson returns null
    * for the missing JSON and the list stays empty.
    */
   public void initData() {
      if (itemEntities==null){
         itemEntities = new ArrayList<>();
      }else{
         itemEntities.clear();
      }
      String sp_json = Tools.SPUtilsGet(Tools.userBean.getPhone()+"_learn_down");
      LearnDownEntity.DataBean dataBean =new Gson().fromJson(sp_json, LearnDownEntity.DataBean.class);
      if (dataBean!=null){
         if (dataBean.getList()!=null){
            for (LearnDownEntity.DataBean.ListBean listBean : dataBean.getList()) {
               // Every group and resource loaded here is flagged as downloaded. Groups start
               // collapsed, and checked and edit flags are reset so a reload starts outside any
               // selection.
               listBean.setDown(true);
               listBean.setExpanded(false);
               if (listBean.getResources()!=null){
                  //这里显示子布局
                  for (LearnDownEntity.DataBean.ListBean.ResourcesBean resourcesBean : listBean.getResources()) {
                      resourcesBean.setItemType(1);
                      resourcesBean.setSourceId(listBean.getSource_id());
                      resourcesBean.setTitle(listBean.getName());
                      resourcesBean.setSource_type(listBean.getSource_type());
                      // downComplete still reflects whether the file is actually on disk.
                      resourcesBean.setDownComplete(getLocalFile(resourcesBean).exists());
                      resourcesBean.setDown(true);
                      resourcesBean.setChecked(false);
                      resourcesBean.setEdit(false);
                  }
               }
               listBean.setItemType(0);
               itemEntities.add(listBean);
            }
         }
      }
      learnListAdapter.notifyDataSetChanged();
   }

   /**
    * Must match LearnDownFragment's naming, sourceId_id plus the URL's extension in the same
    * directory, or saved items would not find their files.
    */
   private File getLocalFile(LearnDownEntity.DataBean.ListBean.ResourcesBean resourcesBean) {
      String path = resourcesBean.getSourceId()+"_"+resourcesBean.getId()+resourcesBean.getFile_url().substring(resourcesBean.getFile_url().lastIndexOf("."));
      File destFile = new File(Environment.getExternalStoragePublicDirectory("shikeweilai"), path);
      return destFile;
   }

   //编辑删除
   public void editStatus(boolean editDownOrDel) {
      // Shows or hides the edit bar and sets the edit flag on every resource of every group so
      // their checkboxes appear or disappear.
      this.isEdits = editDownOrDel;
      llEdit.setVisibility(this.isEdits ? View.VISIBLE : View.GONE);
      if (itemEntities!=null){
         for (MultiItemEntity itemEntity : itemEntities) {
            if (itemEntity.getItemType()==0 && ((LearnDownEntity.DataBean.ListBean) itemEntity).getResources()!=null){
               for (LearnDownEntity.DataBean.ListBean.ResourcesBean resourcesBean : ((LearnDownEntity.DataBean.ListBean) itemEntity).getResources()) {
                  resourcesBean.setEdit(editDownOrDel);
               }
            }
         }
      }
      learnListAdapter.notifyDataSetChanged();
   }

   /**
    * Sets the checked state only on the resource at position, then enables delete if any resource
    * row in the adapter's data is checked. Children not present in that data are not counted.
    */
   private void checkAbleDel(int position, boolean checked) {
      boolean has_check = false;
      for (int i = 0; i < learnListAdapter.getData().size(); i++) {
         if (learnListAdapter.getData().get(i).getItemType()==1){
            LearnDownEntity.DataBean.ListBean.ResourcesBean resourcesBean = (LearnDownEntity.DataBean.ListBean.ResourcesBean) learnListAdapter.getData().get(i);
            if (i==position){
               resourcesBean.setChecked(checked);
            }
            if (resourcesBean.isChecked()){
               has_check = true;
            }
         }
      }
      tvDel.setEnabled(has_check);
   }

   /**
    * Checks or unchecks every resource of every group. The delete button simply follows the box's
    * state.
    */
   private void checkAll(boolean checked) {
      for (MultiItemEntity itemEntity : itemEntities) {
         if (itemEntity.getItemType()==0 && ((LearnDownEntity.DataBean.ListBean) itemEntity).getResources()!=null){
            for (LearnDownEntity.DataBean.ListBean.ResourcesBean resourcesBean : ((LearnDownEntity.DataBean.ListBean) itemEntity).getResources()) {
               resourcesBean.setChecked(checked);
            }
         }
      }
      learnListAdapter.notifyDataSetChanged();
      tvDel.setEnabled(checked);
   }


}
