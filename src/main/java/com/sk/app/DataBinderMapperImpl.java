/*
 * Turns an Android layout resource id and an inflated root view into a new data-binding object,
 * and maps root-view tag strings back to layout ids. Two tables work together. sLayoutIds maps
 * each layout resource id to an internal number from 1 to 78. The switch cases in the two create
 * methods map each internal number to one expected tag string and one binding class. getDataBinder
 * looks up the internal number, requires the view to carry a tag, picks a group of 50 by that
 * number, and the group method checks the tag before it constructs the binding. getLayoutId goes
 * the other way through a tag-to-layout HashMap that is built only on first use;
 * convertBrIdToString names variable ids, and collectDependencies hands back one further mapper.
 */
package com.sk.app;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.sk.app.binding.SimpleBindingImpl;
import com.sk.app.binding.RootLayoutBindingImpl;
import com.sk.app.binding.ActivityCircleSelectorBindingImpl;
import com.sk.app.binding.PublishMessageBindingImpl;
import com.sk.app.binding.ActivityGalleryBindingImpl;
import com.sk.app.binding.IndicatorPagerBindingImpl;
import com.sk.app.binding.SearchBindingImpl;
import com.sk.app.binding.PlaceholderBindingImpl;
import com.sk.app.binding.MainBindingImpl;
import com.sk.app.binding.MainNavigationBindingImpl;
import com.sk.app.binding.ActivityMessageListBindingImpl;
import com.sk.app.binding.ActivityProfileEditBindingImpl;
import com.sk.app.binding.ActivityProfileUserBindingImpl;
import com.sk.app.binding.SimpleFrameBindingImpl;
import com.sk.app.binding.LogoNameBindingImpl;
import com.sk.app.binding.ActivityTimelineBindingImpl;
import com.sk.app.binding.StatusLayoutBindingImpl;
import com.sk.app.binding.WebBindingImpl;
import com.sk.app.binding.ConfirmDialogBindingImpl;
import com.sk.app.binding.DialogCircleMemberBindingImpl;
import com.sk.app.binding.DialogCommentDeleteBindingImpl;
import com.sk.app.binding.FriendInviteDialogBindingImpl;
import com.sk.app.binding.DialogHomeCameraBindingImpl;
import com.sk.app.binding.DialogInviteShareBindingImpl;
import com.sk.app.binding.GenderPickerBindingImpl;
import com.sk.app.binding.BlockDialogBindingImpl;
import com.sk.app.binding.FragmentAccountSafeBindingImpl;
import com.sk.app.binding.FragmentCameraBindingImpl;
import com.sk.app.binding.CircleFragmentBindingImpl;
import com.sk.app.binding.FragmentCircleAddBindingImpl;
import com.sk.app.binding.FragmentCircleDetailBindingImpl;
import com.sk.app.binding.FragmentCircleMemberDeleteBindingImpl;
import com.sk.app.binding.CircleNameEditBindingImpl;
import com.sk.app.binding.FragmentCircleNicknameEditBindingImpl;
import com.sk.app.binding.CircleSelectorFragmentBindingImpl;
import com.sk.app.binding.CircleSettingsBindingImpl;
import com.sk.app.binding.SummaryEditBindingImpl;
import com.sk.app.binding.CommentContentBindingImpl;
import com.sk.app.binding.GalleryBindingImpl;
import com.sk.app.binding.FragmentHomeBindingImpl;
import com.sk.app.binding.RefreshPagerBindingImpl;
import com.sk.app.binding.FragmentImageCameraBindingImpl;
import com.sk.app.binding.FragmentImagesBindingImpl;
import com.sk.app.binding.FragmentLocationBindingImpl;
import com.sk.app.binding.FragmentLoginBindingImpl;
import com.sk.app.binding.LoginInfoBindingImpl;
import com.sk.app.binding.FragmentMessageBindingImpl;
import com.sk.app.binding.FragmentMineBindingImpl;
import com.sk.app.binding.FragmentMine2BindingImpl;
import com.sk.app.binding.MyUserInfoBindingImpl;
import com.sk.app.binding.FragmentOldCameraBindingImpl;
import com.sk.app.binding.PrivacyBindingImpl;
import com.sk.app.binding.FragmentPublishBindingImpl;
import com.sk.app.binding.FragmentSettingBindingImpl;
import com.sk.app.binding.ShareDialogBindingImpl;
import com.sk.app.binding.UserTimelineBindingImpl;
import com.sk.app.binding.ItemCircleBindingImpl;
import com.sk.app.binding.CircleMemberItemBindingImpl;
import com.sk.app.binding.ListItemCircleSelectorBindingImpl;
import com.sk.app.binding.ListItemCommentBindingImpl;
import com.sk.app.binding.ListItemCommentMoreBindingImpl;
import com.sk.app.binding.ListItemCommentReplyBindingImpl;
import com.sk.app.binding.ListItemCommentReplyMoreBindingImpl;
import com.sk.app.binding.ListItemGalleryBindingImpl;
import com.sk.app.binding.ListItemGalleryFolderBindingImpl;
import com.sk.app.binding.TimelineItemBindingImpl;
import com.sk.app.binding.ProgressBarBindingImpl;
import com.sk.app.binding.ListItemMessageBindingImpl;
import com.sk.app.binding.ListItemMessageCircleBindingImpl;
import com.sk.app.binding.ListItemMessageCommentBindingImpl;
import com.sk.app.binding.ListItemMessageDefaultBindingImpl;
import com.sk.app.binding.ListItemMessageInviteBindingImpl;
import com.sk.app.binding.ListItemMessageLikeBindingImpl;
import com.sk.app.binding.ListItemMessageListBindingImpl;
import com.sk.app.binding.ListItemMessageQuanBindingImpl;
import com.sk.app.binding.RecyclerCircleMemberBindingImpl;
import com.sk.app.binding.RecyclerCircleMemberFuncBindingImpl;
import com.sk.app.binding.RecyclerUserTimelineBindingImpl;
import com.zquanta.android.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Holds no instance state. Every table is static and filled once in a static initializer, and the
 * methods only read those tables. Three places must agree for each layout: its internal number in
 * sLayoutIds, its tag key in LayoutIdLookup, and the case with that number in the group method its
 * number falls into. Change all three together.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Maps a layout resource id to its internal number. SparseIntArray.get returns 0 for a key it
     * does not hold, and no entry here uses 0, so a result of 0 means the layout is not handled by
     * this mapper. The initial capacity matches the 78 entries put in the static block.
     */
    private static final SparseIntArray sLayoutIds = new SparseIntArray(78);

    /**
     * A nested holder, so its HashMap and the 78 put calls run only when the class is first
     * touched, by Java's class-initialization rules. Only getLayoutId touches it. getDataBinder
     * never does, so binding views does not build the string table.
     */
    private static class LayoutIdLookup {
        /**
         * Keys are root-view tag strings of the form "layout/<layout name>_0", the same literals
         * the switch cases compare against; values are R.layout ids. If a tag is added or renamed
         * here without the matching case literal, or the reverse, getLayoutId and getDataBinder
         * disagree about that layout.
         */
        static final HashMap<String, Integer> tagToId = new HashMap<>(78);

        static {
            // Entries are sorted by layout name, in the same order as the internal numbers in
            // sLayoutIds. That makes it easy to check each key against its case. The HashMap
            // itself does not depend on the order.
            tagToId.put("layout/activity_circle_add_0", R.layout.activity_circle_add);
            tagToId.put("layout/activity_circle_detail_0", R.layout.activity_circle_detail);
            tagToId.put("layout/activity_circle_selector_0", R.layout.activity_circle_selector);
            tagToId.put("layout/activity_creation_0", R.layout.activity_creation);
            tagToId.put("layout/activity_gallery_0", R.layout.activity_gallery);
            tagToId.put("layout/activity_gallery_preview_0", R.layout.activity_gallery_preview);
            tagToId.put("layout/activity_location_0", R.layout.activity_location);
            tagToId.put("layout/activity_login_0", R.layout.activity_login);
            tagToId.put("layout/activity_main_0", R.layout.activity_main);
            tagToId.put("layout/activity_main_bottom_navigation_0", R.layout.activity_main_bottom_navigation);
            tagToId.put("layout/activity_message_list_0", R.layout.activity_message_list);
            tagToId.put("layout/activity_profile_edit_0", R.layout.activity_profile_edit);
            tagToId.put("layout/activity_profile_user_0", R.layout.activity_profile_user);
            tagToId.put("layout/activity_settings_0", R.layout.activity_settings);
            tagToId.put("layout/activity_splash_0", R.layout.activity_splash);
            tagToId.put("layout/activity_timeline_0", R.layout.activity_timeline);
            tagToId.put("layout/activity_timeline_detail_0", R.layout.activity_timeline_detail);
            tagToId.put("layout/activity_webview_0", R.layout.activity_webview);
            // Dialog, activity, fragment and list-item layouts all use the same key scheme.
            // Nothing in this map tells one kind of layout from another.
            tagToId.put("layout/dialog_alert_0", R.layout.dialog_alert);
            tagToId.put("layout/dialog_circle_member_0", R.layout.dialog_circle_member);
            tagToId.put("layout/dialog_comment_delete_0", R.layout.dialog_comment_delete);
            tagToId.put("layout/dialog_friend_invite_0", R.layout.dialog_friend_invite);
            tagToId.put("layout/dialog_home_camera_0", R.layout.dialog_home_camera);
            tagToId.put("layout/dialog_invite_share_0", R.layout.dialog_invite_share);
            tagToId.put("layout/dialog_profile_gender_0", R.layout.dialog_profile_gender);
            tagToId.put("layout/dialog_user_block_0", R.layout.dialog_user_block);
            tagToId.put("layout/fragment_account_safe_0", R.layout.fragment_account_safe);
            tagToId.put("layout/fragment_camera_0", R.layout.fragment_camera);
            tagToId.put("layout/fragment_circle_0", R.layout.fragment_circle);
            tagToId.put("layout/fragment_circle_add_0", R.layout.fragment_circle_add);
            tagToId.put("layout/fragment_circle_detail_0", R.layout.fragment_circle_detail);
            tagToId.put("layout/fragment_circle_member_delete_0", R.layout.fragment_circle_member_delete);
            tagToId.put("layout/fragment_circle_name_edit_0", R.layout.fragment_circle_name_edit);
            tagToId.put("layout/fragment_circle_nickname_edit_0", R.layout.fragment_circle_nickname_edit);
            tagToId.put("layout/fragment_circle_selector_0", R.layout.fragment_circle_selector);
            tagToId.put("layout/fragment_circle_setting_0", R.layout.fragment_circle_setting);
            tagToId.put("layout/fragment_circle_summary_edit_0", R.layout.fragment_circle_summary_edit);
            tagToId.put("layout/fragment_comment_0", R.layout.fragment_comment);
            tagToId.put("layout/fragment_gallery_0", R.layout.fragment_gallery);
            tagToId.put("layout/fragment_home_0", R.layout.fragment_home);
            // The "_0" suffix follows the whole layout name, so fragment_home_2 yields
            // "layout/fragment_home_2_0", a key distinct from "layout/fragment_home_0".
            tagToId.put("layout/fragment_home_2_0", R.layout.fragment_home_2);
            tagToId.put("layout/fragment_image_camera_0", R.layout.fragment_image_camera);
            tagToId.put("layout/fragment_images_0", R.layout.fragment_images);
            tagToId.put("layout/fragment_location_0", R.layout.fragment_location);
            tagToId.put("layout/fragment_login_0", R.layout.fragment_login);
            tagToId.put("layout/fragment_login_info_0", R.layout.fragment_login_info);
            tagToId.put("layout/fragment_message_0", R.layout.fragment_message);
            tagToId.put("layout/fragment_mine_0", R.layout.fragment_mine);
            tagToId.put("layout/fragment_mine_2_0", R.layout.fragment_mine_2);
            tagToId.put("layout/fragment_my_userinfo_0", R.layout.fragment_my_userinfo);
            tagToId.put("layout/fragment_old_camera_0", R.layout.fragment_old_camera);
            tagToId.put("layout/fragment_privacy_0", R.layout.fragment_privacy);
            tagToId.put("layout/fragment_publish_0", R.layout.fragment_publish);
            tagToId.put("layout/fragment_setting_0", R.layout.fragment_setting);
            tagToId.put("layout/fragment_share_0", R.layout.fragment_share);
            tagToId.put("layout/fragment_user_timeline_0", R.layout.fragment_user_timeline);
            // Layouts for list rows are keyed exactly like screens. Nothing in this file treats
            // them differently.
            tagToId.put("layout/list_item_circle_0", R.layout.list_item_circle);
            tagToId.put("layout/list_item_circle_member_selector_0", R.layout.list_item_circle_member_selector);
            tagToId.put("layout/list_item_circle_selector_0", R.layout.list_item_circle_selector);
            tagToId.put("layout/list_item_comment_0", R.layout.list_item_comment);
            tagToId.put("layout/list_item_comment_more_0", R.layout.list_item_comment_more);
            tagToId.put("layout/list_item_comment_reply_0", R.layout.list_item_comment_reply);
            tagToId.put("layout/list_item_comment_reply_more_0", R.layout.list_item_comment_reply_more);
            tagToId.put("layout/list_item_gallery_0", R.layout.list_item_gallery);
            tagToId.put("layout/list_item_gallery_folder_0", R.layout.list_item_gallery_folder);
            tagToId.put("layout/list_item_home_0", R.layout.list_item_home);
            tagToId.put("layout/list_item_loading_0", R.layout.list_item_loading);
            tagToId.put("layout/list_item_message_0", R.layout.list_item_message);
            tagToId.put("layout/list_item_message_circle_0", R.layout.list_item_message_circle);
            tagToId.put("layout/list_item_message_comment_0", R.layout.list_item_message_comment);
            tagToId.put("layout/list_item_message_default_0", R.layout.list_item_message_default);
            tagToId.put("layout/list_item_message_invite_0", R.layout.list_item_message_invite);
            tagToId.put("layout/list_item_message_like_0", R.layout.list_item_message_like);
            tagToId.put("layout/list_item_message_list_0", R.layout.list_item_message_list);
            tagToId.put("layout/list_item_message_quan_0", R.layout.list_item_message_quan);
            tagToId.put("layout/recycler_circle_member_0", R.layout.recycler_circle_member);
            tagToId.put("layout/recycler_circle_member_func_0", R.layout.recycler_circle_member_func);
            // Last of the 78 entries. A new layout needs an entry here, an entry in sLayoutIds,
            // and a case in the group method its internal number falls into.
            tagToId.put("layout/recycler_user_timeline_0", R.layout.recycler_user_timeline);
        }
    }

    static {
        // Numbering starts at 1, not 0, because 0 is what SparseIntArray.get returns for an
        // unknown layout, and getDataBinder treats only values above 0 as known. Inserting a
        // layout in the middle would shift every later number and case label. Appending it as 79
        // changes nothing else: index 78 divided by 50 is 1, which sends it to the second group.
        sLayoutIds.put(R.layout.activity_circle_add, 1);
        sLayoutIds.put(R.layout.activity_circle_detail, 2);
        sLayoutIds.put(R.layout.activity_circle_selector, 3);
        sLayoutIds.put(R.layout.activity_creation, 4);
        sLayoutIds.put(R.layout.activity_gallery, 5);
        sLayoutIds.put(R.layout.activity_gallery_preview, 6);
        sLayoutIds.put(R.layout.activity_location, 7);
        sLayoutIds.put(R.layout.activity_login, 8);
        sLayoutIds.put(R.layout.activity_main, 9);
        sLayoutIds.put(R.layout.activity_main_bottom_navigation, 10);
        sLayoutIds.put(R.layout.activity_message_list, 11);
        sLayoutIds.put(R.layout.activity_profile_edit, 12);
        sLayoutIds.put(R.layout.activity_profile_user, 13);
        sLayoutIds.put(R.layout.activity_settings, 14);
        sLayoutIds.put(R.layout.activity_splash, 15);
        sLayoutIds.put(R.layout.activity_timeline, 16);
        sLayoutIds.put(R.layout.activity_timeline_detail, 17);
        sLayoutIds.put(R.layout.activity_webview, 18);
        // dialog_alert is 19, so case 19 in createFirstGroupBinding must test
        // "layout/dialog_alert_0" and build ConfirmDialogBindingImpl.
        sLayoutIds.put(R.layout.dialog_alert, 19);
        sLayoutIds.put(R.layout.dialog_circle_member, 20);
        sLayoutIds.put(R.layout.dialog_comment_delete, 21);
        sLayoutIds.put(R.layout.dialog_friend_invite, 22);
        sLayoutIds.put(R.layout.dialog_home_camera, 23);
        sLayoutIds.put(R.layout.dialog_invite_share, 24);
        sLayoutIds.put(R.layout.dialog_profile_gender, 25);
        sLayoutIds.put(R.layout.dialog_user_block, 26);
        sLayoutIds.put(R.layout.fragment_account_safe, 27);
        sLayoutIds.put(R.layout.fragment_camera, 28);
        sLayoutIds.put(R.layout.fragment_circle, 29);
        sLayoutIds.put(R.layout.fragment_circle_add, 30);
        sLayoutIds.put(R.layout.fragment_circle_detail, 31);
        sLayoutIds.put(R.layout.fragment_circle_member_delete, 32);
        sLayoutIds.put(R.layout.fragment_circle_name_edit, 33);
        sLayoutIds.put(R.layout.fragment_circle_nickname_edit, 34);
        sLayoutIds.put(R.layout.fragment_circle_selector, 35);
        sLayoutIds.put(R.layout.fragment_circle_setting, 36);
        sLayoutIds.put(R.layout.fragment_circle_summary_edit, 37);
        sLayoutIds.put(R.layout.fragment_comment, 38);
        sLayoutIds.put(R.layout.fragment_gallery, 39);
        sLayoutIds.put(R.layout.fragment_home, 40);
        sLayoutIds.put(R.layout.fragment_home_2, 41);
        sLayoutIds.put(R.layout.fragment_image_camera, 42);
        sLayoutIds.put(R.layout.fragment_images, 43);
        sLayoutIds.put(R.layout.fragment_location, 44);
        sLayoutIds.put(R.layout.fragment_login, 45);
        sLayoutIds.put(R.layout.fragment_login_info, 46);
        sLayoutIds.put(R.layout.fragment_message, 47);
        sLayoutIds.put(R.layout.fragment_mine, 48);
        sLayoutIds.put(R.layout.fragment_mine_2, 49);
        // 50 is the last number handled by createFirstGroupBinding: index 49 divided by 50 is 0.
        sLayoutIds.put(R.layout.fragment_my_userinfo, 50);
        // 51 opens the second group: index 50 divided by 50 is 1. This number and every later one
        // is built by createSecondGroupBinding.
        sLayoutIds.put(R.layout.fragment_old_camera, 51);
        sLayoutIds.put(R.layout.fragment_privacy, 52);
        sLayoutIds.put(R.layout.fragment_publish, 53);
        sLayoutIds.put(R.layout.fragment_setting, 54);
        sLayoutIds.put(R.layout.fragment_share, 55);
        sLayoutIds.put(R.layout.fragment_user_timeline, 56);
        // list_item_circle gets 57, which puts it in the second group, although list rows are not
        // grouped by kind. Only the number decides the group.
        sLayoutIds.put(R.layout.list_item_circle, 57);
        sLayoutIds.put(R.layout.list_item_circle_member_selector, 58);
        sLayoutIds.put(R.layout.list_item_circle_selector, 59);
        sLayoutIds.put(R.layout.list_item_comment, 60);
        sLayoutIds.put(R.layout.list_item_comment_more, 61);
        sLayoutIds.put(R.layout.list_item_comment_reply, 62);
        sLayoutIds.put(R.layout.list_item_comment_reply_more, 63);
        sLayoutIds.put(R.layout.list_item_gallery, 64);
        sLayoutIds.put(R.layout.list_item_gallery_folder, 65);
        sLayoutIds.put(R.layout.list_item_home, 66);
        sLayoutIds.put(R.layout.list_item_loading, 67);
        sLayoutIds.put(R.layout.list_item_message, 68);
        sLayoutIds.put(R.layout.list_item_message_circle, 69);
        sLayoutIds.put(R.layout.list_item_message_comment, 70);
        sLayoutIds.put(R.layout.list_item_message_default, 71);
        sLayoutIds.put(R.layout.list_item_message_invite, 72);
        sLayoutIds.put(R.layout.list_item_message_like, 73);
        sLayoutIds.put(R.layout.list_item_message_list, 74);
        sLayoutIds.put(R.layout.list_item_message_quan, 75);
        sLayoutIds.put(R.layout.recycler_circle_member, 76);
        sLayoutIds.put(R.layout.recycler_circle_member_func, 77);
        // Highest number in use. Index 77 divided by 50 is 1, so no layout reaches a group 2.
        sLayoutIds.put(R.layout.recycler_user_timeline, 78);
    }

    /**
     * Builds the binding for a single inflated root view. It returns a new binding object when
     * layoutId is known and the tag matches, and null when layoutId is not in sLayoutIds. It
     * throws RuntimeException when the layout is known but the view has no tag. The group methods
     * throw IllegalArgumentException when the tag is a different value. Each call constructs a
     * fresh instance; nothing is cached here.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        // For a layout not in the table this is 0, and the method returns null without reading the
        // view at all.
        int localizedLayoutId = sLayoutIds.get(layoutId);
        // Stored values are 1 to 78 and the missing-key default is 0, so testing for more than 0
        // is the whole "known layout" test.
        if (localizedLayoutId > 0) {
            // The tag is read as Object and passed on unchanged. The group methods compare it with
            // String.equals, so a tag that is not a String fails the match and ends in
            // IllegalArgumentException, with its toString in the message.
            Object tag = view.getTag();
            if (tag == null) {
                // Checked before dispatch, so a known layout whose root view has no tag fails with
                // an exception instead of returning null the way an unknown layout does.
                throw new RuntimeException("view must have a tag");
            }
            // Converts to a 0-based index so each group covers exactly 50 ids. Id 1 gives index = 0
            // and group 0; id 50 gives index = 49 and group 0; id 51 gives index = 50 and group 1. Without
            // the subtraction, id 50 would fall into group 1, where it has no case.
            int index = localizedLayoutId - 1;
            // internal ids are handled in groups of 50
            switch (index / 50) {
                // Internal numbers 1 to 50.
                case 0:
                    // Example: R.layout.activity_main maps to 9, index 8, group 0. Case 9 in
                    // createFirstGroupBinding checks for "layout/activity_main_0" and builds
                    // MainBindingImpl.
                    return createFirstGroupBinding(bindingComponent, view, localizedLayoutId, tag);
                // Internal numbers 51 to 100, of which only 51 to 78 exist.
                case 1:
                    // Example: R.layout.list_item_home maps to 66, index 65, group 1. Case 66 in
                    // createSecondGroupBinding checks for "layout/list_item_home_0" and builds
                    // TimelineItemBindingImpl.
                    return createSecondGroupBinding(bindingComponent, view, localizedLayoutId, tag);
            }
        }
        // Reached for an unknown layout. A group number without a case would also fall through to
        // here, but with 78 numbers the index stays below 100, so the group is always 0 or 1.
        return null;
    }

    /**
     * Handles internal numbers 1 through 50. Every case has one shape: compare the expected tag
     * literal with the view's tag, construct that layout's binding class on a match, and throw
     * otherwise. The switch is on the internal number as stored, not on the zero-based index used
     * for grouping.
     */
    private final ViewDataBinding createFirstGroupBinding(DataBindingComponent bindingComponent, View view, int internalId, Object tag) {
        // Any number outside 1 to 50 hits default and yields null, which getDataBinder returns as
        // it is.
        switch (internalId) {
            // The binding class does not follow from the layout name: activity_circle_add is bound
            // by SimpleBindingImpl. Look up the class for a layout in its case, not by its name.
            case 1:
                if ("layout/activity_circle_add_0".equals(tag)) {
                    return new SimpleBindingImpl(bindingComponent, view);
                }
                // The literal is on the left of equals, so a null or non-String tag cannot throw
                // here. Any mismatch, of value or of type, lands on this throw. The message names
                // the expected layout and prints the tag that was received.
                throw new IllegalArgumentException("The tag for activity_circle_add is invalid. Received: " + tag);
            case 2:
                if ("layout/activity_circle_detail_0".equals(tag)) {
                    return new RootLayoutBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_circle_detail is invalid. Received: " + tag);
            case 3:
                if ("layout/activity_circle_selector_0".equals(tag)) {
                    return new ActivityCircleSelectorBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_circle_selector is invalid. Received: " + tag);
            // Another name mismatch: activity_creation builds PublishMessageBindingImpl.
            // activity_login builds PlaceholderBindingImpl and activity_settings builds
            // SimpleFrameBindingImpl in the same way.
            case 4:
                if ("layout/activity_creation_0".equals(tag)) {
                    return new PublishMessageBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_creation is invalid. Received: " + tag);
            case 5:
                if ("layout/activity_gallery_0".equals(tag)) {
                    return new ActivityGalleryBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_gallery is invalid. Received: " + tag);
            case 6:
                if ("layout/activity_gallery_preview_0".equals(tag)) {
                    return new IndicatorPagerBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_gallery_preview is invalid. Received: " + tag);
            case 7:
                if ("layout/activity_location_0".equals(tag)) {
                    return new SearchBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_location is invalid. Received: " + tag);
            case 8:
                if ("layout/activity_login_0".equals(tag)) {
                    return new PlaceholderBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
            case 9:
                if ("layout/activity_main_0".equals(tag)) {
                    return new MainBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
            case 10:
                if ("layout/activity_main_bottom_navigation_0".equals(tag)) {
                    return new MainNavigationBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_main_bottom_navigation is invalid. Received: " + tag);
            case 11:
                if ("layout/activity_message_list_0".equals(tag)) {
                    return new ActivityMessageListBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_message_list is invalid. Received: " + tag);
            case 12:
                if ("layout/activity_profile_edit_0".equals(tag)) {
                    return new ActivityProfileEditBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_profile_edit is invalid. Received: " + tag);
            case 13:
                if ("layout/activity_profile_user_0".equals(tag)) {
                    return new ActivityProfileUserBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_profile_user is invalid. Received: " + tag);
            case 14:
                if ("layout/activity_settings_0".equals(tag)) {
                    return new SimpleFrameBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_settings is invalid. Received: " + tag);
            case 15:
                if ("layout/activity_splash_0".equals(tag)) {
                    return new LogoNameBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
            case 16:
                if ("layout/activity_timeline_0".equals(tag)) {
                    return new ActivityTimelineBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_timeline is invalid. Received: " + tag);
            case 17:
                // activity_timeline_detail is bound by StatusLayoutBindingImpl, while
                // activity_timeline in the case above gets ActivityTimelineBindingImpl. Similar
                // layout names do not imply similar binding classes.
                if ("layout/activity_timeline_detail_0".equals(tag)) {
                    return new StatusLayoutBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_timeline_detail is invalid. Received: " + tag);
            case 18:
                if ("layout/activity_webview_0".equals(tag)) {
                    return new WebBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_webview is invalid. Received: " + tag);
            case 19:
                if ("layout/dialog_alert_0".equals(tag)) {
                    return new ConfirmDialogBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for dialog_alert is invalid. Received: " + tag);
            case 20:
                if ("layout/dialog_circle_member_0".equals(tag)) {
                    return new DialogCircleMemberBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for dialog_circle_member is invalid. Received: " + tag);
            case 21:
                if ("layout/dialog_comment_delete_0".equals(tag)) {
                    return new DialogCommentDeleteBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for dialog_comment_delete is invalid. Received: " + tag);
            case 22:
                if ("layout/dialog_friend_invite_0".equals(tag)) {
                    return new FriendInviteDialogBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for dialog_friend_invite is invalid. Received: " + tag);
            case 23:
                if ("layout/dialog_home_camera_0".equals(tag)) {
                    return new DialogHomeCameraBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for dialog_home_camera is invalid. Received: " + tag);
            case 24:
                if ("layout/dialog_invite_share_0".equals(tag)) {
                    return new DialogInviteShareBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for dialog_invite_share is invalid. Received: " + tag);
            case 25:
                if ("layout/dialog_profile_gender_0".equals(tag)) {
                    return new GenderPickerBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for dialog_profile_gender is invalid. Received: " + tag);
            case 26:
                if ("layout/dialog_user_block_0".equals(tag)) {
                    return new BlockDialogBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for dialog_user_block is invalid. Received: " + tag);
            case 27:
                if ("layout/fragment_account_safe_0".equals(tag)) {
                    return new FragmentAccountSafeBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_account_safe is invalid. Received: " + tag);
            case 28:
                if ("layout/fragment_camera_0".equals(tag)) {
                    return new FragmentCameraBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_camera is invalid. Received: " + tag);
            case 29:
                if ("layout/fragment_circle_0".equals(tag)) {
                    return new CircleFragmentBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_circle is invalid. Received: " + tag);
            case 30:
                if ("layout/fragment_circle_add_0".equals(tag)) {
                    return new FragmentCircleAddBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_circle_add is invalid. Received: " + tag);
            case 31:
                if ("layout/fragment_circle_detail_0".equals(tag)) {
                    return new FragmentCircleDetailBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_circle_detail is invalid. Received: " + tag);
            case 32:
                if ("layout/fragment_circle_member_delete_0".equals(tag)) {
                    return new FragmentCircleMemberDeleteBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_circle_member_delete is invalid. Received: " + tag);
            case 33:
                if ("layout/fragment_circle_name_edit_0".equals(tag)) {
                    return new CircleNameEditBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_circle_name_edit is invalid. Received: " + tag);
            case 34:
                if ("layout/fragment_circle_nickname_edit_0".equals(tag)) {
                    return new FragmentCircleNicknameEditBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_circle_nickname_edit is invalid. Received: " + tag);
            case 35:
                if ("layout/fragment_circle_selector_0".equals(tag)) {
                    return new CircleSelectorFragmentBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_circle_selector is invalid. Received: " + tag);
            case 36:
                if ("layout/fragment_circle_setting_0".equals(tag)) {
                    return new CircleSettingsBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_circle_setting is invalid. Received: " + tag);
            case 37:
                if ("layout/fragment_circle_summary_edit_0".equals(tag)) {
                    return new SummaryEditBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_circle_summary_edit is invalid. Received: " + tag);
            case 38:
                if ("layout/fragment_comment_0".equals(tag)) {
                    return new CommentContentBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_comment is invalid. Received: " + tag);
            case 39:
                if ("layout/fragment_gallery_0".equals(tag)) {
                    return new GalleryBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_gallery is invalid. Received: " + tag);
            // fragment_home and fragment_home_2 are separate layouts with separate tags and
            // classes. This case builds FragmentHomeBindingImpl, and case 41 builds
            // RefreshPagerBindingImpl.
            case 40:
                if ("layout/fragment_home_0".equals(tag)) {
                    return new FragmentHomeBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
            case 41:
                if ("layout/fragment_home_2_0".equals(tag)) {
                    return new RefreshPagerBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_home_2 is invalid. Received: " + tag);
            case 42:
                if ("layout/fragment_image_camera_0".equals(tag)) {
                    return new FragmentImageCameraBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_image_camera is invalid. Received: " + tag);
            case 43:
                if ("layout/fragment_images_0".equals(tag)) {
                    return new FragmentImagesBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_images is invalid. Received: " + tag);
            case 44:
                if ("layout/fragment_location_0".equals(tag)) {
                    return new FragmentLocationBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_location is invalid. Received: " + tag);
            case 45:
                if ("layout/fragment_login_0".equals(tag)) {
                    return new FragmentLoginBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_login is invalid. Received: " + tag);
            case 46:
                if ("layout/fragment_login_info_0".equals(tag)) {
                    return new LoginInfoBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_login_info is invalid. Received: " + tag);
            case 47:
                if ("layout/fragment_message_0".equals(tag)) {
                    return new FragmentMessageBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_message is invalid. Received: " + tag);
            case 48:
                if ("layout/fragment_mine_0".equals(tag)) {
                    return new FragmentMineBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_mine is invalid. Received: " + tag);
            // The tag literal keeps the underscore before the digit, "fragment_mine_2_0", while
            // the class name drops it.
            case 49:
                if ("layout/fragment_mine_2_0".equals(tag)) {
                    return new FragmentMine2BindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_mine_2 is invalid. Received: " + tag);
            // Last case of this group. A case 51 added here would never run, because getDataBinder
            // sends internal number 51 to createSecondGroupBinding.
            case 50:
                if ("layout/fragment_my_userinfo_0".equals(tag)) {
                    return new MyUserInfoBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_my_userinfo is invalid. Received: " + tag);
            // Not reached from getDataBinder while sLayoutIds holds only 1 to 78, because group 0
            // receives exactly 1 to 50.
            default:
                return null;
        }
    }

    /**
     * Same shape as createFirstGroupBinding, for numbers 51 to 78. The case labels keep the
     * absolute internal numbers rather than an offset within the group, so a layout numbered 79
     * would go here as case 79.
     */
    private final ViewDataBinding createSecondGroupBinding(DataBindingComponent bindingComponent, View view, int internalId, Object tag) {
        switch (internalId) {
            // First number in this group. Its index, 50, is the exact boundary that the minus one
            // in getDataBinder establishes.
            case 51:
                if ("layout/fragment_old_camera_0".equals(tag)) {
                    return new FragmentOldCameraBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_old_camera is invalid. Received: " + tag);
            case 52:
                if ("layout/fragment_privacy_0".equals(tag)) {
                    return new PrivacyBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_privacy is invalid. Received: " + tag);
            case 53:
                if ("layout/fragment_publish_0".equals(tag)) {
                    return new FragmentPublishBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_publish is invalid. Received: " + tag);
            case 54:
                if ("layout/fragment_setting_0".equals(tag)) {
                    return new FragmentSettingBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_setting is invalid. Received: " + tag);
            // fragment_share is bound by ShareDialogBindingImpl. As in the first group, the class
            // is chosen per case and not derived from the layout name.
            case 55:
                if ("layout/fragment_share_0".equals(tag)) {
                    return new ShareDialogBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_share is invalid. Received: " + tag);
            case 56:
                if ("layout/fragment_user_timeline_0".equals(tag)) {
                    return new UserTimelineBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_user_timeline is invalid. Received: " + tag);
            case 57:
                if ("layout/list_item_circle_0".equals(tag)) {
                    return new ItemCircleBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for list_item_circle is invalid. Received: " + tag);
            case 58:
                if ("layout/list_item_circle_member_selector_0".equals(tag)) {
                    return new CircleMemberItemBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for list_item_circle_member_selector is invalid. Received: " + tag);
            case 59:
                if ("layout/list_item_circle_selector_0".equals(tag)) {
                    return new ListItemCircleSelectorBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for list_item_circle_selector is invalid. Received: " + tag);
            case 60:
                if ("layout/list_item_comment_0".equals(tag)) {
                    return new ListItemCommentBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for list_item_comment is invalid. Received: " + tag);
            case 61:
                if ("layout/list_item_comment_more_0".equals(tag)) {
                    return new ListItemCommentMoreBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for list_item_comment_more is invalid. Received: " + tag);
            case 62:
                if ("layout/list_item_comment_reply_0".equals(tag)) {
                    return new ListItemCommentReplyBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for list_item_comment_reply is invalid. Received: " + tag);
            case 63:
                if ("layout/list_item_comment_reply_more_0".equals(tag)) {
                    return new ListItemCommentReplyMoreBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for list_item_comment_reply_more is invalid. Received: " + tag);
            case 64:
                if ("layout/list_item_gallery_0".equals(tag)) {
                    return new ListItemGalleryBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for list_item_gallery is invalid. Received: " + tag);
            case 65:
                if ("layout/list_item_gallery_folder_0".equals(tag)) {
                    return new ListItemGalleryFolderBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for list_item_gallery_folder is invalid. Received: " + tag);
            // list_item_home builds TimelineItemBindingImpl. This is the case traced in the
            // example inside getDataBinder.
            case 66:
                if ("layout/list_item_home_0".equals(tag)) {
                    return new TimelineItemBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for list_item_home is invalid. Received: " + tag);
            // list_item_loading builds ProgressBarBindingImpl.
            case 67:
                if ("layout/list_item_loading_0".equals(tag)) {
                    return new ProgressBarBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for list_item_loading is invalid. Received: " + tag);
            case 68:
                if ("layout/list_item_message_0".equals(tag)) {
                    return new ListItemMessageBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for list_item_message is invalid. Received: " + tag);
            case 69:
                if ("layout/list_item_message_circle_0".equals(tag)) {
                    return new ListItemMessageCircleBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for list_item_message_circle is invalid. Received: " + tag);
            case 70:
                if ("layout/list_item_message_comment_0".equals(tag)) {
                    return new ListItemMessageCommentBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for list_item_message_comment is invalid. Received: " + tag);
            case 71:
                if ("layout/list_item_message_default_0".equals(tag)) {
                    return new ListItemMessageDefaultBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for list_item_message_default is invalid. Received: " + tag);
            case 72:
                if ("layout/list_item_message_invite_0".equals(tag)) {
                    return new ListItemMessageInviteBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for list_item_message_invite is invalid. Received: " + tag);
            case 73:
                if ("layout/list_item_message_like_0".equals(tag)) {
                    return new ListItemMessageLikeBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for list_item_message_like is invalid. Received: " + tag);
            case 74:
                if ("layout/list_item_message_list_0".equals(tag)) {
                    return new ListItemMessageListBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for list_item_message_list is invalid. Received: " + tag);
            case 75:
                if ("layout/list_item_message_quan_0".equals(tag)) {
                    return new ListItemMessageQuanBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for list_item_message_quan is invalid. Received: " + tag);
            case 76:
                if ("layout/recycler_circle_member_0".equals(tag)) {
                    return new RecyclerCircleMemberBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for recycler_circle_member is invalid. Received: " + tag);
            case 77:
                if ("layout/recycler_circle_member_func_0".equals(tag)) {
                    return new RecyclerCircleMemberFuncBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for recycler_circle_member_func is invalid. Received: " + tag);
            // Highest case. getDataBinder also routes numbers 79 to 100 to this method, but
            // sLayoutIds holds none of them, so default is not reached from there as the tables
            // stand.
            case 78:
                if ("layout/recycler_user_timeline_0".equals(tag)) {
                    return new RecyclerUserTimelineBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for recycler_user_timeline is invalid. Received: " + tag);
            default:
                // Null here goes straight back out of getDataBinder.
                return null;
        }
    }

    /**
     * Variant for a binding whose root is several views. For a layout known here whose first view
     * has no tag, it throws just as the single-view method does. In every other case it returns
     * null, so none of the 78 layouts gets a binding through this path.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        // The conditions run left to right and stop at the first false one, so a null or empty
        // array never reaches views[0], and an unknown layout never has its tag read. Only the
        // first view's tag is checked.
        if (views != null && views.length != 0 && sLayoutIds.get(layoutId) > 0 && views[0].getTag() == null) {
            throw new RuntimeException("view must have a tag");
        }
        // Returned for known, tagged views as well as for unknown layouts.
        return null;
    }

    /**
     * The reverse of the tag check in getDataBinder. Given a root tag such as
     * "layout/fragment_home_2_0", it returns R.layout.fragment_home_2.
     */
    @Override
    public int getLayoutId(String tag) {
        // A null tag returns before LayoutIdLookup is touched, so this case neither needs the map
        // nor triggers its static initializer.
        if (tag == null) {
            return 0;
        }
        // The first access here runs LayoutIdLookup's static block, which fills the 78 entries
        // once. Every later call reuses the same map.
        Integer tmpVal = LayoutIdLookup.tagToId.get(tag);
        // Returns 0 for a tag not in the map, the same "not mine" value that sLayoutIds yields for
        // unknown layouts. Android never assigns 0 as a resource id, so it cannot clash with a
        // real layout.
        return tmpVal == null ? 0 : tmpVal.intValue();
    }

    /**
     * Name of a variable id, as the setters pass it to notifyPropertyChanged. Returns null for an
     * id no layout here uses.
     */
    @Override
    public String convertBrIdToString(int localId) {
        // The keys jump from 3 to 5 and from 5 to 7, so ids 4 and 6 also give null, as does any
        // key above 11.
        return InnerBrLookup.sKeys.get(localId);
    }

    /**
     * A holder like LayoutIdLookup: its SparseArray is filled on the first convertBrIdToString
     * call, not when the mapper class loads.
     */
    private static class InnerBrLookup {
        /**
         * Ten entries follow, matching the initial capacity.
         */
        static final android.util.SparseArray<String> sKeys = new android.util.SparseArray<>(10);

        static {
            // Each line pairs an int id with a variable name. Lookups go only by key, so the order
            // of these lines does not matter, and an id put twice would keep only the later name.
            sKeys.put(0, "_all");
            sKeys.put(1, "timeline");
            sKeys.put(2, "clickListener");
            sKeys.put(3, "circle");
            sKeys.put(5, "userInfo");
            sKeys.put(7, "item");
            sKeys.put(8, "expanded");
            sKeys.put(9, "member");
            sKeys.put(10, "message");
            sKeys.put(11, "currentUid");
        }
    }

    /**
     * Returns a new one-element list on each call. The
     * androidx.databinding.library.baseAdapters.DataBinderMapperImpl in it is a different class
     * from this one despite the same simple name, which is why its fully qualified name is written
     * out. That is the only mapper returned here.
     */
    @Override
    public List<DataBinderMapper> collectDependencies() {
        // The capacity matches the single element added.
        ArrayList<DataBinderMapper> arrayList = new ArrayList<>(1);
        // A new instance is made on every call; this class keeps no reference to it.
        arrayList.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return arrayList;
    }
}
