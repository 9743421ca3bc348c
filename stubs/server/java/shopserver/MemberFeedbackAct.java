// Stand-in for the shop server (ShopNC-style mobile API) that the app talks to; see ShopServer.
package shopserver;

import static shopserver.Json.obj;

/** act=member_feedback: the member's feedback to the shop. */
final class MemberFeedbackAct {
    private MemberFeedbackAct() {
    }

    static void register(ShopServer s, final ShopState st) {
        // f[feedback, key]: keeps the feedback.
        s.route("member_feedback", "feedback_add", new Handler() {
            public Object handle(Request req) throws ApiError {
                ShopState.Member m = req.user();
                String content = req.get("feedback").trim();
                if (content.isEmpty()) throw new ApiError("反馈内容不能为空");
                ShopState.Feedback f = new ShopState.Feedback();
                f.feedback_id = st.newId();
                f.member_id = m.member_id;
                f.member_name = m.member_name;
                f.content = content;
                f.ftime = ShopState.now();
                st.feedbacks.add(f);
                return "1";
            }
        });
    }
}
