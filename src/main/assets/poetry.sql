create table bt_poem(poem_id integer primary key, title text, author text, content text, image_url text, last_id integer not null default 0);
create table bt_author(author_id integer primary key, author text);
create table bt_kind(sql text, kind_name text, code integer);
create table my_listen(id integer primary key autoincrement, poem_id integer);
create table bt_collection(c_id integer, date text);
create table Rhesis2(code integer, title text, author_date text, img text);
insert into bt_poem values
(1, '静夜思', '李白', '<p>床前明月光，<br>疑是地上霜。<br>举头望明月，<br>低头思故乡。</p>', '1.png', 2),
(2, '望庐山瀑布', '李白', '<p>日照香炉生紫烟，<br>遥看瀑布挂前川。<br>飞流直下三千尺，<br>疑是银河落九天。</p>', '2.png', 3),
(3, '春晓', '孟浩然', '<p>春眠不觉晓，<br>处处闻啼鸟。<br>夜来风雨声，<br>花落知多少。</p>', '3.png', 4),
(4, '登鹳雀楼', '王之涣', '<p>白日依山尽，<br>黄河入海流。<br>欲穷千里目，<br>更上一层楼。</p>', '4.png', 5),
(5, '咏鹅', '骆宾王', '<p>鹅，鹅，鹅，<br>曲项向天歌。<br>白毛浮绿水，<br>红掌拨清波。</p>', '5.png', 0);
insert into bt_author values (1, '李白'), (2, '孟浩然'), (3, '王之涣'), (4, '骆宾王');
insert into bt_kind values ('poem_id in (2,3,4)', '写景', 0), ('poem_id in (1)', '思乡', 0), ('poem_id in (5)', '咏物', 0);
