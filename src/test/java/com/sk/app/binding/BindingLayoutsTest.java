/*
 * Inflates every data-bound layout listed in LAYOUTS through DataBindingUtil, each in a fresh
 * themed host activity. For each one it checks the binding class's simple name, and that every
 * public View field on it and its superclasses up to ViewDataBinding is non-null. Failures are
 * collected per layout, reduced to their root cause and reported in one assertion, so a single run
 * shows every layout that fails.
 */
package com.sk.app.binding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zquanta.android.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

/**
 * Each bound layout inflates through DataBindingUtil into the binding class the mapper names, and
 * every view field of that binding is filled.
 */
@RunWith(RobolectricTestRunner.class)
public class BindingLayoutsTest {
    /**
     * Space-separated layout=BindingClass pairs. The part before '=' must be a field of R.layout,
     * and the part after is compared exactly with the binding's simple name. Adding a layout means
     * adding a pair and raising the count checked in the test.
     */
    private static final String LAYOUTS =
            "activity_circle_add=SimpleBindingImpl activity_circle_detail=RootLayoutBindingImpl activity_circle_selector=ActivityCircleSelectorBindingImpl "
            + "activity_creation=PublishMessageBindingImpl activity_gallery=ActivityGalleryBindingImpl "
            + "activity_gallery_preview=IndicatorPagerBindingImpl activity_location=SearchBindingImpl "
            + "activity_login=PlaceholderBindingImpl activity_main=MainBindingImpl "
            + "activity_main_bottom_navigation=MainNavigationBindingImpl "
            + "activity_message_list=ActivityMessageListBindingImpl "
            + "activity_profile_edit=ActivityProfileEditBindingImpl "
            + "activity_profile_user=ActivityProfileUserBindingImpl activity_settings=SimpleFrameBindingImpl "
            + "activity_splash=LogoNameBindingImpl activity_timeline=ActivityTimelineBindingImpl "
            + "activity_timeline_detail=StatusLayoutBindingImpl activity_webview=WebBindingImpl "
            + "dialog_alert=ConfirmDialogBindingImpl dialog_circle_member=DialogCircleMemberBindingImpl "
            + "dialog_comment_delete=DialogCommentDeleteBindingImpl "
            + "dialog_friend_invite=FriendInviteDialogBindingImpl "
            + "dialog_home_camera=DialogHomeCameraBindingImpl dialog_invite_share=DialogInviteShareBindingImpl "
            + "dialog_profile_gender=GenderPickerBindingImpl dialog_user_block=BlockDialogBindingImpl "
            + "fragment_account_safe=FragmentAccountSafeBindingImpl "
            + "fragment_camera=FragmentCameraBindingImpl fragment_circle=CircleFragmentBindingImpl "
            + "fragment_circle_add=FragmentCircleAddBindingImpl "
            + "fragment_circle_detail=FragmentCircleDetailBindingImpl "
            + "fragment_circle_member_delete=FragmentCircleMemberDeleteBindingImpl "
            + "fragment_circle_name_edit=CircleNameEditBindingImpl "
            + "fragment_circle_nickname_edit=FragmentCircleNicknameEditBindingImpl "
            + "fragment_circle_selector=CircleSelectorFragmentBindingImpl "
            + "fragment_circle_setting=CircleSettingsBindingImpl "
            + "fragment_circle_summary_edit=SummaryEditBindingImpl "
            + "fragment_comment=CommentContentBindingImpl fragment_gallery=GalleryBindingImpl "
            + "fragment_home=FragmentHomeBindingImpl fragment_home_2=RefreshPagerBindingImpl "
            + "fragment_image_camera=FragmentImageCameraBindingImpl "
            + "fragment_images=FragmentImagesBindingImpl fragment_location=FragmentLocationBindingImpl "
            + "fragment_login=FragmentLoginBindingImpl fragment_login_info=LoginInfoBindingImpl "
            + "fragment_message=FragmentMessageBindingImpl fragment_mine=FragmentMineBindingImpl "
            + "fragment_mine_2=FragmentMine2BindingImpl fragment_my_userinfo=MyUserInfoBindingImpl "
            + "fragment_old_camera=FragmentOldCameraBindingImpl fragment_privacy=PrivacyBindingImpl "
            + "fragment_publish=FragmentPublishBindingImpl fragment_setting=FragmentSettingBindingImpl "
            + "fragment_share=ShareDialogBindingImpl fragment_user_timeline=UserTimelineBindingImpl "
            + "list_item_circle=ItemCircleBindingImpl "
            + "list_item_circle_member_selector=CircleMemberItemBindingImpl "
            + "list_item_circle_selector=ListItemCircleSelectorBindingImpl "
            + "list_item_comment=ListItemCommentBindingImpl list_item_comment_more=ListItemCommentMoreBindingImpl "
            + "list_item_comment_reply=ListItemCommentReplyBindingImpl "
            + "list_item_comment_reply_more=ListItemCommentReplyMoreBindingImpl "
            + "list_item_gallery=ListItemGalleryBindingImpl "
            + "list_item_gallery_folder=ListItemGalleryFolderBindingImpl list_item_home=TimelineItemBindingImpl "
            + "list_item_loading=ProgressBarBindingImpl list_item_message=ListItemMessageBindingImpl "
            + "list_item_message_circle=ListItemMessageCircleBindingImpl "
            + "list_item_message_comment=ListItemMessageCommentBindingImpl "
            + "list_item_message_default=ListItemMessageDefaultBindingImpl "
            + "list_item_message_invite=ListItemMessageInviteBindingImpl "
            + "list_item_message_like=ListItemMessageLikeBindingImpl "
            + "list_item_message_list=ListItemMessageListBindingImpl "
            + "list_item_message_quan=ListItemMessageQuanBindingImpl "
            + "recycler_circle_member=RecyclerCircleMemberBindingImpl "
            + "recycler_circle_member_func=RecyclerCircleMemberFuncBindingImpl "
            + "recycler_user_timeline=RecyclerUserTimelineBindingImpl";

    /**
     * A minimal host whose only job is to apply AppTheme, so views inflated through it resolve the
     * app's theme attributes.
     */
    public static class HostActivity extends AppCompatActivity {
        @Override
        protected void onCreate(Bundle savedInstanceState) {
            // Set before super.onCreate, so the theme is in place for everything the activity
            // builds during creation.
            setTheme(R.style.AppTheme);
            super.onCreate(savedInstanceState);
        }
    }

    @Test
    public void everyBoundLayoutInflatesIntoTheBindingTheMapperNames() throws Exception {
        // Splitting on single spaces relies on the constant having exactly one space between
        // pairs.
        String[] entries = LAYOUTS.split(" ");
        // Guards against a lost or merged entry. A missing space between two pairs would fuse them
        // into one entry and drop the count to 77.
        assertEquals(78, entries.length);
        StringBuilder failures = new StringBuilder();
        for (String entry : entries) {
            // An entry with no '=' makes indexOf return -1, so substring throws here, outside the
            // try, and ends the whole test.
            String layout = entry.substring(0, entry.indexOf('='));
            try {
                // A fresh activity each time: the nav hosts of several layouts share one id.
                AppCompatActivity activity = Robolectric.buildActivity(HostActivity.class).create().get();
                // Everything inside the try, including activity creation, is recorded per layout
                // instead of stopping the loop.
                check(activity, layout, entry.substring(entry.indexOf('=') + 1));
            } catch (Throwable e) {
                // Unwraps to the deepest cause, so wrapper exceptions from reflection or inflation
                // show the underlying error.
                while (e.getCause() != null) {
                    e = e.getCause();
                }
                // One line per failing layout, in the form layout: exception.
                failures.append(layout).append(": ").append(e).append('\n');
            }
        }
        // Comparing with an empty string puts the full list of failures in the assertion message
        // when there are any.
        assertEquals("", failures.toString());
    }

    /**
     * Throws on the first problem found in one layout; the caller catches it and moves on to the
     * next.
     */
    private static void check(AppCompatActivity activity, String layout, String impl) throws Exception {
        // The parent only supplies layout params for the root; with attachToParent false the view
        // is not added to it.
        ViewGroup parent = new FrameLayout(activity);
        ViewDataBinding binding = DataBindingUtil.inflate(activity.getLayoutInflater(),
                R.layout.class.getField(layout).getInt(null), parent, false);
        // DataBindingUtil returns null when the id is not a data-binding layout.
        assertNotNull(layout, binding);
        assertEquals(layout, impl, binding.getClass().getSimpleName());
        // Walks from the concrete Impl class up through the generated binding class and stops
        // before ViewDataBinding, so the library's own fields are not checked.
        for (Class<?> c = binding.getClass(); c != ViewDataBinding.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                // Only public View fields are checked, which is also why field.get works without
                // setAccessible.
                if (View.class.isAssignableFrom(field.getType()) && Modifier.isPublic(field.getModifiers())) {
                    assertNotNull(layout + "." + field.getName(), field.get(binding));
                }
            }
        }
    }
}
