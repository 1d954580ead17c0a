#!/bin/bash
# Called by exec-maven-plugin in generate-sources, from ${basedir}; $1 = ${project.build.directory}.
# Needs: aapt, android-framework-res, unzip (Debian packages), python3, npm.
set -euo pipefail
T=$1 R=$1/generated-sources/r
rm -rf "$T/res" "$R" && mkdir -p "$T/res" "$R" "$T/classes" "$T/assets"
cp -r src/main/res "$T/res/app"
S=(-S "$T/res/app") A=(-A "$T/assets")
# The assets the jobs read are made here, not committed: the dictionary database from its SQL ...
rm -f "$T/assets/haitian_dictionary.db"
python3 -c 'import sqlite3, sys; sqlite3.connect(sys.argv[2]).executescript(open(sys.argv[1], encoding="utf-8").read())' \
  src/main/data/dictionary.sql "$T/assets/haitian_dictionary.db"
# ... and q.json from the npm package quotesy (1627 quotes), in the shape the home screen parses.
if [ ! -s "$T/assets/q.json" ]; then
  (cd "$T" && npm pack -q quotesy@1.0.10 >/dev/null && tar xzf quotesy-1.0.10.tgz package/quotes.json)
  python3 - "$T/package/quotes.json" "$T/assets/q.json" <<'PY'
import json, sys
quotes, authors = [], {}
for q in json.load(open(sys.argv[1], encoding="utf-8")):
    quotes.append({"text": q["text"], "authorId": authors.setdefault(q["author"], str(len(authors) + 1))})
json.dump({"quotes": quotes, "authors": [{"id": i, "name": n} for n, i in authors.items()]},
          open(sys.argv[2], "w", encoding="utf-8"), ensure_ascii=False)
PY
fi
declare -A RTXT
for aar in "$T"/aars/*.aar; do                      # copied there by maven-dependency-plugin
  n=$(basename "$aar" .aar) d="$T/aars/$n"
  rm -rf "$d" && unzip -qo "$aar" -d "$d"
  # library classes onto the compile + test classpath (target/classes is on both)
  [ -f "$d/classes.jar" ] && unzip -qo "$d/classes.jar" -d "$T/classes"
  [ -d "$d/res" ] && mv "$d/res" "$T/res/$n" && S+=(-S "$T/res/$n")
  [ -s "$d/R.txt" ] && RTXT[$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)]+=" $d/R.txt"
done
# aapt2-only syntax that aapt v1 rejects:
#  values: <id name=".."/>, and format=".." on android: attrs inside declare-styleable
find "$T/res" -path '*/values*/*.xml' -exec sed -i -E \
  -e 's#<id name="([^"]*)"/>#<item type="id" name="\1"/>#g' \
  -e 's#<attr format="[^"]*" name="android:#<attr name="android:#g' {} +
#  other xml: forward references "@id/x" (aapt v1 needs "@+id/x")
find "$T/res" -name '*.xml' -not -path '*/values*' -exec sed -i -e 's#"@id/#"@+id/#g' {} +
# app R.java (final ids) + R.txt + resources apk with assets, for Robolectric's binary resources
aapt package -f -m --auto-add-overlay \
  -M src/main/AndroidManifest.xml \
  -I /usr/share/android-framework-res/framework-res.apk \
  "${S[@]}" "${A[@]}" \
  -J "$R" --output-text-symbols "$T" \
  -F "$T/resources.ap_"
# one R class per library package, with that library's symbols (its R.txt) and the final ids
for pkg in "${!RTXT[@]}"; do
  mkdir -p "$R/${pkg//.//}"
  awk -v pkg="$pkg" '
    NR==FNR { k=$2" "$3; t[k]=$1; v[k]=$0; sub(/^[^ ]+ [^ ]+ [^ ]+ /, "", v[k]); next }
    { k=$2" "$3; if (!(k in t) || seen[k]++) next
      if (!($2 in body)) order[n++]=$2
      body[$2]=body[$2] "    public static final " t[k] " " $3 " = " v[k] ";\n" }
    END { print "package " pkg ";\npublic final class R {"
          for (i=0; i<n; i++) printf "  public static final class %s {\n%s  }\n", order[i], body[order[i]]
          print "}" }' "$T/R.txt" ${RTXT[$pkg]} > "$R/${pkg//.//}/R.java"
done
