/*
 * Part of the stand-in for the lending platform's server (see LendingServer): news and notices,
 * FAQ, feedback, hotline, borrow requests, questionnaire, regions and banks, file upload.
 */
package standin.server;

import static standin.server.LendingServer.msg;
import static standin.server.LendingServer.obj;
import static standin.server.Products.slice;

import com.selvanor.zhifu.loan.http.ApiUrl;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import standin.server.LendingServer.Reply;

class Info {
    static void install(LendingServer s) {
        Store st = s.store;
        s.on(ApiUrl.NOTICE_LIST, c -> {
            String cate = c.str("cate", "type");
            List<Object> items = new ArrayList<>();
            for (String[] n : st.notices) if (cate.isEmpty() || cate.equals(n[4])) items.add(notice(s, n));
            int page = Math.max(1, c.integer(1, "page")), size = c.integer(10, "page_num", "pageSize");
            Reply r = Reply.page(null, items.size(), size);
            r.item = obj("data", slice(items, page, size), "page", page);
            return r;
        });
        s.on(ApiUrl.NOTICE_DETAIL, c -> {
            for (String[] n : st.notices)
                if (n[0].equals(c.str("code"))) return Reply.ok(obj("title", n[1], "content", n[2], "timeadd", n[3]));
            return Reply.refuse("公告不存在");
        });
        // a linked notice's page
        s.page("notice/", (path, q) -> {
            for (String[] n : st.notices)
                if (path.equals("notice/" + n[0])) return "<h3>" + n[1] + "</h3><p>" + n[3] + "</p><p>" + n[2] + "</p>";
            return "<p>公告不存在</p>";
        });
        s.on(ApiUrl.FREQUENTLY_QUESTIONS, c -> {
            List<Object> items = new ArrayList<>();
            for (String[] q : st.faq) items.add(obj("title", q[0], "content", q[1]));
            return Reply.ok(items);
        });
        // never assessed: the assessment page first (status 1); once assessed (on the web page), a new
        // assessment may follow only 30 days later (status 3), not before (2)
        s.on(ApiUrl.QUESTION_NAIRE_MEMBER, c -> c.user == null ? Reply.tokenInvalid()
                : c.user.riskScore == 0 ? Reply.ok(obj("status", 1, "score", 0, "msg", "尚未进行风险评估"))
                : c.user.riskDate.compareTo(Store.date(-30)) > 0 ? Reply.ok(obj("status", 2, "score", c.user.riskScore, "msg", "距上次评估不足30天，暂不能重新评估"))
                : Reply.ok(obj("status", 3, "score", c.user.riskScore, "msg", "")));
        s.on(ApiUrl.FEED_BACK, c -> {
            String content = c.str("feedback", "content");
            if (content.trim().isEmpty()) return Reply.refuse("请输入反馈内容");
            st.feedback.add(new String[]{c.str("mobile"), content});
            return Reply.ok(msg("感谢您的反馈"));
        });
        // CrashHandler's report: the log is kept
        s.on(ApiUrl.ERROR_COLLECT, c -> {
            if (c.str("sContent").isEmpty()) return Reply.refuse("日志为空");
            st.crashReports.add(c.str("sContent"));
            return Reply.ok("");
        });
        s.on(ApiUrl.SUSTOMER_HOTLINE, c -> Reply.ok(obj("tel", st.hotline)));
        s.on(ApiUrl.LOAN_BORROW, c -> {
            String mobile = c.str("mobile");
            if (!st.takeCode(mobile, c.str("verify_code"))) return Reply.refuse("验证码错误");
            if (!(c.number("amount") > 0)) return Reply.refuse("请输入借款金额");
            st.borrowRequests.add(new String[]{mobile, c.str("username"), c.str("amount"), c.str("pledge")});
            return Reply.ok(msg("申请已提交，客服将尽快与您联系"));
        });
        s.on(ApiUrl.GET_PROVINCE, c -> Reply.ok(Arrays.asList(obj("id", "11", "city_name", "北京"), obj("id", "31", "city_name", "上海"))));
        s.on(ApiUrl.GET_CITY, c -> Reply.ok("31".equals(c.str("id", "province_id", "pid"))
                ? Arrays.asList(obj("city_code", "2900", "city_name", "上海市")) : Arrays.asList(obj("city_code", "1000", "city_name", "北京市"))));
        s.on(ApiUrl.CAR_PROVINCE_LIST, c -> Reply.ok(Arrays.asList(obj("iProvinceId", 11, "sProvinceName", "北京"),
                obj("iProvinceId", 31, "sProvinceName", "上海"))));
        s.on(ApiUrl.CAR_CITY_LIST, c -> {
            String[][] cities = {{"11", "北京市"}, {"31", "上海市"}, {"31", "浦东新区"}};
            List<Object> items = new ArrayList<>();
            for (String[] x : cities)
                if (x[0].equals(c.str("iProvinceId")) || (!c.str("sCityName").isEmpty() && x[1].contains(c.str("sCityName"))))
                    items.add(obj("sCityName", x[1]));
            return Reply.ok(items);
        });
        s.on(ApiUrl.GET_BANKS, c -> Reply.ok(Arrays.asList(obj("bank_code", "0102", "bank_name", "中国工商银行"),
                obj("bank_code", "0105", "bank_name", "中国建设银行"))));
    }

    static Map<String, Object> notice(LendingServer s, String[] n) {
        return obj("code", n[0], "title", n[1], "summary", n[2], "timeadd", n[3], "islink", n[5].isEmpty() ? "0" : "1", "linkurl", s.url(n[5]));
    }

    /** The multipart upload (plain JSON reply, Result<BankinfoResult>): the file is kept by size only. */
    static Map<String, Object> upload(LendingServer s, byte[] body) {
        return obj("ResultCode", body.length > 0 ? 1 : 0, "Count", 0, "PageCount", 0,
                "Message", obj("sContent", body.length > 0 ? "" : "上传失败"),
                "Item", obj("sServicePath", s.baseUrl() + "files/" + s.store.nextId() + ".png"));
    }
}
