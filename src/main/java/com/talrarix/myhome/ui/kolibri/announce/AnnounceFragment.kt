/*
 * Shows one announce with an image carousel, a status label, owner details, its comment thread and
 * a reply box, and lets the owner reserve, archive or edit it. Each resume asks the view model to
 * fetch the announce by its navigation id. The announce observer then rebuilds every view and
 * re-attaches every click listener and the archive-reasons bottom sheet on each emission. Separate
 * observers on `archived` and `replyTo` show status dialogs. Owner buttons are disabled while a
 * request is pending and are re-enabled by the next announce emission; `isOwner`, `replyCount` and
 * `roomId` are public fields that the observer overwrites.
 */
package com.talrarix.myhome.ui.kolibri.announce

import android.content.Context
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import app.data.zalnebex.SearchFilters
import app.auth.interceptor.AuthInterceptor
import app.ui.base.BaseNavFragment
import app.announce.ui.AnnounceFragmentArgs
import app.announce.ui.ActionDetailToEdit
import app.announce.ui.AnnounceViewModel
import app.announce.ui.ArchiveOfferListener
import app.announce.ui.CommentEditorActionListener
import app.announce.ui.DismissAndBackAction
import app.announce.ui.DismissDialogAction
import app.announce.ui.ReloadAction
import app.announce.ui.ReplyHintAction
import app.announce.ui.getArchivingReasons
import app.announce.ui.reserveAnnounce
import app.announce.ui.retrieveAnnounce
import app.announce.card.CommentAdapter
import app.announce.filter.AnnounceReasonsBottomSheet
import app.announce.filter.ImageCarouselAdapter
import app.announce.filter.ZalnebexDialogState
import app.announce.filter.ZalnebexStatusDialog
import coil.ImageLoader
import coil.ImageLoaderBuilder
import coil.api.load
import coil.util.CoilUtils
import com.talrarix.myhome.prod.R
import com.talrarix.myhome.ui.globals.UserAndBrandPictureView
import com.google.android.material.tabs.TabLayout
import com.google.android.material.textfield.TextInputEditText
import de.hdodenhof.circleimageview.CircleImageView
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class AnnounceFragment : BaseNavFragment(R.layout.fragment_announce) {

    /**
     * Set only for a comment whose last message came from the session user; the last such comment
     * in list order wins. It is never cleared on reload, so it keeps its earlier value when no
     * comment matches.
     */
    var roomId: String? = null
    /**
     * Count of messages across all comments not sent by the announce owner; reset to zero at the
     * start of each announce emission before counting.
     */
    var replyCount = 0
    val viewModel: AnnounceViewModel by viewModel()
    val sessionStore: SearchFilters by inject()
    val navArgs by navArgs<AnnounceFragmentArgs>()
    /**
     * Lazy, so the nav argument is first read in onResume, when arguments are already attached.
     */
    val offerId by lazy { navArgs.announceId }
    /**
     * Assigned in onViewCreated before any observer is registered, so the carousel adapter built
     * in the announce observer can always read it.
     */
    lateinit var imageLoaderWithAuthInterceptor: ImageLoader

    /**
     * Recomputed only when a session user exists; otherwise it keeps its previous value, starting
     * at false.
     */
    var isOwner = false
    /**
     * Rebuilt at the end of every announce emission; the archive button reads this field at click
     * time, so it opens the sheet built for the latest announce.
     */
    var announceHelper: AnnounceReasonsBottomSheet? = null

    companion object {
        /**
         * Uses requireView, so it throws IllegalStateException if called while the fragment has no
         * view. It toggles the three owner controls together.
         */
        fun enableActions(fragment: AnnounceFragment) {
            fragment.requireView().findViewById<AppCompatTextView>(R.id.vBtnArchive).run {
                isEnabled = true
            }
            fragment.requireView().findViewById<AppCompatButton>(R.id.vBtnReserved).run {
                isEnabled = true
            }
            fragment.requireView().findViewById<AppCompatTextView>(R.id.vBtnEdit).run {
                isEnabled = true
            }
        }

        /**
         * Called before reserving, archiving or sending a comment to block repeated taps; only the
         * next announce emission calls enableActions again.
         */
        fun disableActions(fragment: AnnounceFragment) {
            fragment.requireView().findViewById<AppCompatTextView>(R.id.vBtnArchive).run {
                isEnabled = false
            }
            fragment.requireView().findViewById<AppCompatButton>(R.id.vBtnReserved).run {
                isEnabled = false
            }
            fragment.requireView().findViewById<AppCompatTextView>(R.id.vBtnEdit).run {
                isEnabled = false
            }
        }
    }

    override fun getDestinationId(): String {
        return ""
    }

    override fun shouldNavigateOnResume(): Boolean {
        return false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The safe call skips the back press when the fragment is detached from its activity.
        view.findViewById<FrameLayout>(R.id.vBtnClose).setOnClickListener {
            activity?.onBackPressed()
        }

        // HTTP client for carousel images: Coil's default disk cache, a logging interceptor set to
        // NONE so nothing is logged, and AuthInterceptor on each image request.
        val okHttpClientBuilder = OkHttpClient.Builder()
            .cache(CoilUtils.createDefaultCache(requireContext()))
            .addInterceptor(HttpLoggingInterceptor().apply {
                level = HttpLoggingInterceptor.Level.NONE
            })
            .addInterceptor(AuthInterceptor())
        // Built once per view creation and handed to every ImageCarouselAdapter. Crossfade is off
        // and hardware bitmaps are disallowed.
        imageLoaderWithAuthInterceptor = ImageLoaderBuilder(requireContext())
            .crossfade(false)
            .okHttpClient(okHttpClientBuilder.build())
            .allowHardware(false)
            .build()

        // Only a true value shows the archived dialog; its action gets both this fragment and the
        // dialog.
        viewModel.archived.observe(viewLifecycleOwner, Observer { isArchived ->
            if (isArchived) {
                val dialog = ZalnebexStatusDialog(
                    requireActivity(),
                    ZalnebexDialogState.ARCHIVED
                ).apply {
                    sendAction = DismissAndBackAction(this@AnnounceFragment, this)
                }
                dialog.show()
            }
        })

        // `replyTo` carries status strings. "reserved" shows the reserved dialog and "available"
        // shows nothing; both then post "none". Because postValue is asynchronous, the observer
        // runs again with "none", which matches no branch. Other values, such as the owner ldap
        // posted on a mention click, are ignored here.
        viewModel.replyTo.observe(viewLifecycleOwner, Observer {
            when (it) {
                "reserved" -> {
                    val dialog = ZalnebexStatusDialog(
                        requireActivity(),
                        ZalnebexDialogState.RESERVED
                    ).apply {
                        sendAction = DismissDialogAction(this)
                    }
                    dialog.show()
                    viewModel.replyTo.postValue("none")
                }
                "available" -> viewModel.replyTo.postValue("none")
            }
        })

        // Every emission rebuilds the whole screen from the announce, so no view state is kept
        // between loads except the fields above.
        viewModel.announce.observe(viewLifecycleOwner, Observer { announce ->
            enableActions(this)

            replyCount = 0

            // Uses each image's accessUrl, or falls back to the single imageUrl so the pager
            // always has a page. For example, three images give three pages, and zero images give
            // one page from imageUrl.
            val urls = arrayListOf<String>()
            if (announce.images.isNotEmpty()) {
                announce.images.forEach {
                    urls.add(it.accessUrl)
                }
            } else {
                urls.add(announce.imageUrl)
            }

            requireView().findViewById<ViewPager>(R.id.vPager).run {
                adapter = ImageCarouselAdapter(
                    requireContext(),
                    urls,
                    imageLoaderWithAuthInterceptor
                )
            }
            // Passing true as autoRefresh keeps the indicator dots in step with adapter changes.
            requireView().findViewById<TabLayout>(R.id.vIndicators).setupWithViewPager(
                requireView().findViewById(
                    R.id.vPager
                ),
                true
            )

            // Label rules: reserved and opened shows "reserved", opened alone shows neither label,
            // and any announce that is not opened shows "archived". For example, reserved=true and
            // opened=false falls through to the archived branch.
            when {
                (announce.reserved && announce.opened) -> {
                    requireView()
                        .findViewById<AppCompatTextView>(R.id.vTextArchived)
                        .run {
                            visibility = View.GONE
                        }
                    requireView()
                        .findViewById<AppCompatTextView>(R.id.vTextReserved)
                        .run {
                            visibility = View.VISIBLE
                        }
                }

                announce.opened -> {
                    requireView()
                        .findViewById<AppCompatTextView>(R.id.vTextArchived)
                        .run {
                            visibility = View.GONE
                        }
                    requireView()
                        .findViewById<AppCompatTextView>(R.id.vTextReserved)
                        .run {
                            visibility = View.GONE
                        }
                }

                else -> {
                    requireView()
                        .findViewById<AppCompatTextView>(R.id.vTextArchived)
                        .run {
                            visibility = View.VISIBLE
                        }
                    requireView()
                        .findViewById<AppCompatTextView>(R.id.vTextReserved)
                        .run {
                            visibility = View.GONE
                        }
                }
            }

            // Only the exact type "DONATION" gets the donation prefix; any other type, null
            // included, gets the request prefix. The title becomes "<prefix> - <title>".
            val typePrefix = if (announce.type == "DONATION") {
                requireContext().getString(R.string.zalnebex_common_text_prefix_type_donation)
            } else {
                requireContext().getString(R.string.zalnebex_common_text_prefix_type_request)
            }
            requireView().findViewById<AppCompatTextView>(R.id.vTextTitle).text =
                "$typePrefix - ${announce.title}"

            // The description view is hidden when the text is null or empty, so no blank gap is
            // left.
            if (announce.text.isNullOrEmpty()) {
                requireView().findViewById<AppCompatTextView>(R.id.vTextDescription).run {
                    visibility = View.GONE
                }
            } else {
                requireView().findViewById<AppCompatTextView>(R.id.vTextDescription).run {
                    visibility = View.VISIBLE
                }
                requireView().findViewById<AppCompatTextView>(R.id.vTextDescription)
                    .text = announce.text
            }

            requireView().findViewById<UserAndBrandPictureView>(R.id.vImgAvatar)
                .setOwner(announce.owner)

            // Each name is lowercased and then capitalized with the default locale, so "JEAN"
            // becomes "Jean".
            requireView().findViewById<AppCompatTextView>(R.id.vTextUsername)
                .text = String.format(
                "%s %s",
                announce.owner.firstName.toLowerCase().capitalize(),
                announce.owner.lastName.toLowerCase().capitalize()
            )
            requireView().findViewById<AppCompatTextView>(R.id.vTextStore)
                .text = announce.owner.store

            // Without a session user, this whole block is skipped: isOwner, roomId and the
            // reply-count text keep their earlier values.
            sessionStore.user?.let { user ->
                isOwner = (user.ldap == announce.owner.ldap)

                requireView()
                    .findViewById<CircleImageView>(R.id.vImgAvatarUser)
                    .run {
                        load(user.pictureUrl)
                    }

                // `all` with a lambda that always returns true visits every message. Example:
                // messages from owner, A and A add 2 to replyCount.
                announce.comments.forEach { comment ->
                    comment.messages.all { message ->
                        if (message.sender.ldap != announce.owner.ldap) {
                            ++replyCount
                        }
                        true
                    }
                    // last() throws NoSuchElementException if a comment has no messages.
                    val last = comment.messages.last()
                    if (last.sender.ldap == user.ldap) roomId = comment.roomId
                }

                requireView().findViewById<AppCompatTextView>(R.id.vTextCountReply).text =
                    String.format(
                        getString(R.string.zalnebex_announce_text_count_reply),
                        replyCount.toString()
                    )
            }

            // The edit bar appears only for the owner of an announce that is still open.
            if (isOwner && announce.opened) {
                requireView().findViewById<ConstraintLayout>(R.id.vWrapperEdit).run {
                    visibility = View.VISIBLE
                }
                requireView().findViewById<AppCompatButton>(R.id.vBtnReserved).run {
                    // The button label toggles: a reserved announce shows the "available" text,
                    // and any other shows the "reserved" text.
                    text = if (announce.reserved) {
                        getString(R.string.zalnebex_announce_btn_available)
                    } else {
                        getString(R.string.zalnebex_announce_btn_reserved)
                    }
                }
                // The listener captures this emission's announce, so it reserves the version shown
                // now.
                requireView().findViewById<AppCompatButton>(R.id.vBtnReserved).run {
                    setOnClickListener {
                        disableActions(this@AnnounceFragment)
                        viewModel.reserveAnnounce(announce)
                    }
                }
                // Archiving disables actions, requests reasons for this announce, and opens the
                // bottom sheet held in announceHelper when clicked, tagged with its class name.
                requireView().findViewById<AppCompatTextView>(R.id.vBtnArchive).run {
                    setOnClickListener {
                        disableActions(this@AnnounceFragment)
                        viewModel.getArchivingReasons(announce)
                        announceHelper?.show(
                            childFragmentManager,
                            AnnounceReasonsBottomSheet::class.qualifiedName
                        )
                    }
                }
                // Opens the edit destination with the current announce; onResume reloads it on
                // return.
                requireView().findViewById<AppCompatTextView>(R.id.vBtnEdit).run {
                    setOnClickListener {
                        navigate(
                            ActionDetailToEdit(
                                announce = announce
                            )
                        )
                    }
                }

                // Reserving applies only to donations; the button is hidden for every other type.
                if (announce.type == "DONATION") {
                    requireView().findViewById<AppCompatButton>(R.id.vBtnReserved).run {
                        visibility = View.VISIBLE
                    }
                } else {
                    requireView().findViewById<AppCompatButton>(R.id.vBtnReserved).run {
                        visibility = View.GONE
                    }
                }
            } else {
                requireView().findViewById<ConstraintLayout>(R.id.vWrapperEdit).run {
                    visibility = View.GONE
                }
            }

            // An owner sees a placeholder that depends on status, waiting art while open and
            // archived art once closed, and gets no reply box. Other users get the reply box, and
            // the placeholder keeps its layout defaults for them.
            if (isOwner) {
                when (announce.opened) {
                    true -> {
                        requireView().findViewById<AppCompatImageView>(R.id.vImgNoComment).run {
                            setImageResource(R.drawable.img_zalnebex_waiting)
                        }
                        requireView().findViewById<AppCompatTextView>(R.id.vTextNoComment).run {
                            text = requireContext().getString(
                                R.string.zalnebex_announce_text_no_comment_owner
                            )
                        }
                    }
                    false -> {
                        requireView().findViewById<AppCompatImageView>(R.id.vImgNoComment).run {
                            setImageResource(R.drawable.img_zalnebex_no_comment)
                        }
                        requireView().findViewById<AppCompatTextView>(R.id.vTextNoComment).run {
                            text = requireContext().getString(
                                R.string.zalnebex_announce_text_no_comment_archived
                            )
                        }
                    }
                }
                requireView().findViewById<ConstraintLayout>(R.id.vWrapperReply).run {
                    visibility = View.GONE
                }
            } else {
                requireView().findViewById<ConstraintLayout>(R.id.vWrapperReply).run {
                    visibility = View.VISIBLE
                }
            }

            // With no comments, the placeholder replaces the list and the reply count is hidden.
            if (announce.comments.isEmpty()) {
                requireView().findViewById<ConstraintLayout>(R.id.vWrapperComment).run {
                    visibility = View.VISIBLE
                }
                requireView().findViewById<RecyclerView>(R.id.vWrapperCommentList).run {
                    visibility = View.GONE
                }
                requireView().findViewById<AppCompatTextView>(R.id.vTextCountReply).run {
                    visibility = View.GONE
                }
            } else {
                requireView().findViewById<ConstraintLayout>(R.id.vWrapperComment).run {
                    visibility = View.GONE
                }
                requireView().findViewById<RecyclerView>(R.id.vWrapperCommentList).run {
                    visibility = View.VISIBLE
                }
                requireView().findViewById<AppCompatTextView>(R.id.vTextCountReply).run {
                    visibility = View.VISIBLE
                }
                // The comment list gets an adapter only when a session user exists, since the
                // adapter needs that user.
                sessionStore.user?.let {
                    requireView().findViewById<RecyclerView>(R.id.vWrapperCommentList).run {
                        adapter = CommentAdapter(
                            requireContext(),
                            announce.owner,
                            it
                        ).apply {
                            // A mention click prefills the reply through ReplyHintAction, posts
                            // the owner ldap to replyTo, opens the soft keyboard and focuses the
                            // comment input.
                            onMentionClick = { senderName, roomId ->
                                ReplyHintAction(this@AnnounceFragment, announce).invoke(senderName, roomId)
                                viewModel.replyTo.postValue(announce.owner.ldap)
                                (requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)
                                    ?.showSoftInput(
                                        requireView().findViewById(
                                            R.id.vInputComment
                                        ),
                                        InputMethodManager.SHOW_IMPLICIT
                                    )
                                requireView().findViewById<TextInputEditText>(
                                    R.id.vInputComment
                                ).requestFocus()
                            }
                            // The adapter shows the comments in reverse of the announce's order.
                            // The whole list is replaced, so a full notifyDataSetChanged is used.
                            comments = announce.comments.reversed().toMutableList()
                            notifyDataSetChanged()
                        }
                    }
                }
            }

            // This fires on IME Done or on an Enter key event; event can be null for IME actions,
            // hence the safe call. Submission is forwarded as IME_ACTION_DONE with a null view and
            // happens only with a session user. The event is consumed either way.
            requireView().findViewById<TextInputEditText>(R.id.vInputComment)
                .setOnEditorActionListener setImeActionOptions@{ _, actionId, event ->
                    if (actionId == EditorInfo.IME_ACTION_DONE ||
                        event?.keyCode == KeyEvent.KEYCODE_ENTER
                    ) {
                        sessionStore.user?.let {
                            disableActions(this@AnnounceFragment)
                            CommentEditorActionListener(this@AnnounceFragment, announce)
                                .onEditorAction(null, EditorInfo.IME_ACTION_DONE, event)
                        }
                        return@setImeActionOptions true
                    }
                    return@setImeActionOptions false
                }

            // Archiving reasons are requested on every emission and again on each archive click.
            viewModel.getArchivingReasons(announce)
            // A new sheet is bound to this announce each time. Picking a reason goes to
            // ArchiveOfferListener, and dismissing it runs ReloadAction.
            announceHelper = AnnounceReasonsBottomSheet(announce).apply {
                onReasonSelected = ArchiveOfferListener(this, this@AnnounceFragment)
                onDismissed = ReloadAction(this@AnnounceFragment)
            }
        })
    }

    /**
     * The announce is fetched on every resume, so returning from the edit screen or from the
     * background refreshes the screen.
     */
    override fun onResume() {
        super.onResume()
        viewModel.retrieveAnnounce(offerId)
    }
}
